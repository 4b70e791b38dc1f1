package app.gallery.ui;

/**
 * This holds one shared instance, created once at class load.
 */
public abstract class PlayerDialogLambdas {
    public static final b1.d_2 lambda = new b1.d_2(580285082, DialogButtonContent.cancelTextButton, false);
}
