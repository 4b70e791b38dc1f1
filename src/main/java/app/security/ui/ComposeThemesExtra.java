package app.security.ui;

/**
 * Wraps slots 2, 3 and 4. Slots 2 and 3 draw identical content.
 */
public abstract class ComposeThemesExtra {

    public static final b1.d_2 THEME_A = new b1.d_2(1349168374, ComposeSlots.SLOT_TERTIARY, false);
    public static final b1.d_2 THEME_B = new b1.d_2(1556830253, ComposeSlots.SLOT_QUATERNARY, false);
    public static final b1.d_2 THEME_C = new b1.d_2(-1085785344, ComposeSlots.SLOT_QUINARY, false);
}
