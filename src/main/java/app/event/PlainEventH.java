/*
 * Singleton UiEvent2 with no state; use the shared instance a.
 */
package app.event;

public final class PlainEventH extends UiEvent2 {
    public static final PlainEventH a = new PlainEventH();
}
