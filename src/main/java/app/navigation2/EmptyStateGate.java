/*
 * Stateless AppState variant, shared through one INSTANCE rather than new objects.
 */
package app.navigation2;

public final class EmptyStateGate extends AppState {

    public static final EmptyStateGate INSTANCE = new EmptyStateGate();
}
