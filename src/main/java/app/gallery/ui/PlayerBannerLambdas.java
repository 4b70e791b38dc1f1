/*
 * Two shared ComposableLambdaImpl instances created once when the class loads: lambdaA wraps
 * DialogButtonContent.termsButton and lambdaB wraps DialogTextComposables.CLOSE_DEFAULT. Each has
 * its own fixed key and false as the second argument.
 */
package app.gallery.ui;

public abstract class PlayerBannerLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaA;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaB;

    static {
        androidx.compose.runtime.internal.ComposableLambdaImpl terms = new androidx.compose.runtime.internal.ComposableLambdaImpl(1553575699, false, DialogButtonContent.termsButton);
        lambdaA = terms;
        androidx.compose.runtime.internal.ComposableLambdaImpl close = new androidx.compose.runtime.internal.ComposableLambdaImpl(796690035, false, DialogTextComposables.CLOSE_DEFAULT);
        lambdaB = close;
    }
}
