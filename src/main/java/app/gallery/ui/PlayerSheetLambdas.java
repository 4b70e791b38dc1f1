package app.gallery.ui;

/**
 * This holds one shared instance, built once when the class loads.
 */
public abstract class PlayerSheetLambdas {
    public static final b1.d_2 lambda = new b1.d_2(1140393116, DialogTextComposables.WARNING_ICON, false);
}
