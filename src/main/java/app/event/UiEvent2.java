/*
 * Abstract UiEvent subtype with no members, extended by the singleton events PlainEventA through
 * PlainEventH.
 */
package app.event;

public abstract class UiEvent2 extends UiEvent {
}
