package app.security.ui;

/**
 * Each holder pairs a fixed int with one shared slot instance and false.
 */
public abstract class ComposeThemes {

    public static final b1.d_2 THEME_DEFAULT = new b1.d_2(1703723131, ContentFactory.SLOT_SECONDARY, false);
    public static final b1.d_2 THEME_DARK = new b1.d_2(-239898489, ContentFactory.SLOT_PRIMARY, false);
    public static final b1.d_2 THEME_LIGHT = new b1.d_2(1764641588, ComposeSlots.SLOT_PREMIUM, false);
    public static final b1.d_2 THEME_CONTRAST = new b1.d_2(240688164, ComposeSlots.SLOT_SECONDARY, false);
}
