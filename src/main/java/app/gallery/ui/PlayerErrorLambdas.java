package app.gallery.ui;

/**
 * This holds one shared instance, created once at class load.
 */
public abstract class PlayerErrorLambdas {
    public static final b1.d_2 lambda = new b1.d_2(1195863325, DialogTextComposables.DELETE, false);
}
