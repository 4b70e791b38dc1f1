/*
 * Singleton UiEvent2 with no state; use the shared instance a.
 */
package app.event;

public final class PlainEventB extends UiEvent2 {
    public static final PlainEventB a = new PlainEventB();
}
