/*
 * One shared ComposableLambdaImpl wrapping DialogTextComposables.DELETE, created once when the
 * class loads.
 */
package app.gallery.ui;

public abstract class PlayerErrorLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1195863325, false, DialogTextComposables.DELETE);
}
