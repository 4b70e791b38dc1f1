/*
 * Abstract UiEvent subtype that declares no members of its own.
 */
package app.event;

public abstract class ActionEvent extends UiEvent {

}
