/*
 * One shared ComposableLambdaImpl wrapping DialogTextComposables.ADD_TO_FAVORITES, created once
 * when the class loads.
 */
package app.gallery.ui;

public abstract class PlayerOverlayLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-432622483, false, DialogTextComposables.ADD_TO_FAVORITES);
}
