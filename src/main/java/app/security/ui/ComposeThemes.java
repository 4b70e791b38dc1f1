/*
 * Holds four ComposableLambdaImpl constants, each made from a fixed integer key, false, and a
 * shared content function. THEME_LIGHT wraps the premium text of ComposeSlots index 0, and
 * THEME_CONTRAST wraps the more_info image of index 1. The other two wrap functions from
 * ContentFactory. Each is created once when this class initializes.
 */
package app.security.ui;

public abstract class ComposeThemes {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl THEME_DEFAULT = new androidx.compose.runtime.internal.ComposableLambdaImpl(1703723131, false, ContentFactory.SLOT_SECONDARY);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl THEME_DARK = new androidx.compose.runtime.internal.ComposableLambdaImpl(-239898489, false, ContentFactory.SLOT_PRIMARY);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl THEME_LIGHT = new androidx.compose.runtime.internal.ComposableLambdaImpl(1764641588, false, ComposeSlots.SLOT_PREMIUM);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl THEME_CONTRAST = new androidx.compose.runtime.internal.ComposableLambdaImpl(240688164, false, ComposeSlots.SLOT_SECONDARY);
}
