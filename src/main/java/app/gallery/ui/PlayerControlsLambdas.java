/*
 * One shared ComposableLambdaImpl wrapping DialogTextComposables.WARNING, created once when the
 * class loads.
 */
package app.gallery.ui;

public abstract class PlayerControlsLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-337965835, false, DialogTextComposables.WARNING);
}
