package app.gallery.ui;

/**
 * This holds one shared instance, built once when the class loads.
 */
public abstract class PlayerControlsLambdas {
    public static final b1.d_2 lambda = new b1.d_2(-337965835, DialogTextComposables.WARNING, false);
}
