package app.gallery.ui;

/**
 * lambdaA wraps the terms button, and lambdaB the default close text.
 */
public abstract class PlayerBannerLambdas {
    public static final b1.d_2 lambdaA;
    public static final b1.d_2 lambdaB;

    static {
        b1.d_2 terms = new b1.d_2(1553575699, DialogButtonContent.termsButton, false);
        lambdaA = terms;
        b1.d_2 close = new b1.d_2(796690035, DialogTextComposables.CLOSE_DEFAULT, false);
        lambdaB = close;
    }
}
