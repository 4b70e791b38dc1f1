/*
 * One shared ComposableLambdaImpl wrapping DialogTextComposables.WARNING_ICON, created once when
 * the class loads.
 */
package app.gallery.ui;

public abstract class PlayerSheetLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1140393116, false, DialogTextComposables.WARNING_ICON);
}
