/*
 * Singleton UiEvent2 with no state; use the shared instance a.
 */
package app.event;

public final class PlainEventD extends UiEvent2 {
    public static final PlainEventD a = new PlainEventD();
}
