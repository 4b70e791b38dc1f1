/*
 * AppState variant with no fields, used only through the shared INSTANCE.
 */
package app.navigation2;

public final class ErrorState extends AppState {

    public static final ErrorState INSTANCE = new ErrorState();
}
