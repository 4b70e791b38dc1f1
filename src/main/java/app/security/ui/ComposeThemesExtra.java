/*
 * Holds three ComposableLambdaImpl constants built from ComposeSlots indices 2, 3 and 4. THEME_A
 * and THEME_B wrap content that draws the same database image, and THEME_C shows the more_info
 * image like index 1.
 */
package app.security.ui;

public abstract class ComposeThemesExtra {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl THEME_A = new androidx.compose.runtime.internal.ComposableLambdaImpl(1349168374, false, ComposeSlots.SLOT_TERTIARY);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl THEME_B = new androidx.compose.runtime.internal.ComposableLambdaImpl(1556830253, false, ComposeSlots.SLOT_QUATERNARY);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl THEME_C = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1085785344, false, ComposeSlots.SLOT_QUINARY);
}
