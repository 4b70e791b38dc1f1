package app.gallery.ui;

/**
 * Loading this class also builds the two instances in its static block.
 */
public abstract class SettingsLambdas {
    public static final b1.d_2 lambda = new b1.d_2(912715644, DialogTextComposables.CLOSE, false);

    static {
        // Created but never stored.
        new b1.d_2(-2115344947, DialogTextComposables.CLOSE_WITH_LAYOUT, false);
        new b1.d_2(-544425631, DialogTextComposables.REVIEW, false);
    }
}
