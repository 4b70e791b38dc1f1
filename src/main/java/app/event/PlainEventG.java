/*
 * Singleton UiEvent2 with no state; use the shared instance a.
 */
package app.event;

public final class PlainEventG extends UiEvent2 {
    public static final PlainEventG a = new PlainEventG();
}
