/*
 * Singleton UiEvent2 with no state; use the shared instance a.
 */
package app.event;

public final class PlainEventE extends UiEvent2 {
    public static final PlainEventE a = new PlainEventE();
}
