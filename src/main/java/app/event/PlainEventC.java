/*
 * Singleton UiEvent2 with no state; use the shared instance a.
 */
package app.event;

public final class PlainEventC extends UiEvent2 {
    public static final PlainEventC a = new PlainEventC();
}
