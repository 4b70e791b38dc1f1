/*
 * Singleton UiEvent2 with no state; use the shared instance a.
 */
package app.event;

public final class PlainEventF extends UiEvent2 {
    public static final PlainEventF a = new PlainEventF();
}
