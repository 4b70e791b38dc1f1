package app.gallery.ui;

/**
 * This holds one shared instance, built once when the class loads.
 */
public abstract class PlayerOverlayLambdas {
    public static final b1.d_2 lambda = new b1.d_2(-432622483, DialogTextComposables.ADD_TO_FAVORITES, false);
}
