/*
 * One shared ComposableLambdaImpl wrapping DialogTextComposables.CLOSE; its field initializer runs
 * before the static block because it comes first in the source.
 */
package app.gallery.ui;

public abstract class SettingsLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(912715644, false, DialogTextComposables.CLOSE);

    static {
        // Created but never stored.
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-2115344947, false, DialogTextComposables.CLOSE_WITH_LAYOUT);
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-544425631, false, DialogTextComposables.REVIEW);
    }
}
