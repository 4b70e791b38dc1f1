/*
 * Singleton UiEvent2 with no state; use the shared instance a.
 */
package app.event;

public final class PlainEventA extends UiEvent2 {
    public static final PlainEventA a = new PlainEventA();
}
