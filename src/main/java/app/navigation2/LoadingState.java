/*
 * AppState variant with no data, reached only through its single INSTANCE.
 */
package app.navigation2;

public final class LoadingState extends AppState {

    public static final LoadingState INSTANCE = new LoadingState();
}
