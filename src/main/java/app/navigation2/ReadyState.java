/*
 * Field-free AppState variant, exposed as one shared INSTANCE.
 */
package app.navigation2;

public final class ReadyState extends AppState {

    public static final ReadyState INSTANCE = new ReadyState();
}
