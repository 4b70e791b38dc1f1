/*
 * One shared ComposableLambdaImpl wrapping DialogButtonContent.cancelTextButton, created once when
 * the class loads.
 */
package app.gallery.ui;

public abstract class PlayerDialogLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(580285082, false, DialogButtonContent.cancelTextButton);
}
