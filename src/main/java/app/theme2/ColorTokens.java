package app.theme2;

import n1.k0_2;

/**
 * Color tokens, each converted once by k0_2.d from a fixed 32-bit value when the class
 * initializes. The values are constants, so every reader sees the same result.
 */
public abstract class ColorTokens {
    public static final long colorPrimary = k0_2.d(4282101622L);
    public static final long colorOnPrimary = k0_2.d(4288863425L);
    public static final long colorSecondary = k0_2.d(4284527231L);
    public static final long colorOnSecondary = k0_2.d(4287227051L);
    public static final long colorTertiary = k0_2.d(4290637527L);
    public static final long colorOnTertiary = k0_2.d(4293394416L);
    public static final long colorSurface = k0_2.d(4285806581L);
    public static final long colorOnSurface = k0_2.d(4293121791L);
    public static final long colorOutline = k0_2.d(4278783763L);
    public static final long colorError = k0_2.d(4278601503L);
    public static final long colorOnError = k0_2.d(4279069233L);
    public static final long colorContainer = k0_2.d(4283387727L);
    public static final long colorInverse = k0_2.d(4280098077L);
    public static final long colorTransparent = k0_2.d(4294967295L);
    public static final long colorVariant = k0_2.d(4282866531L);
    public static final long colorShadow = k0_2.d(4293915634L);
    public static final long colorScrim = k0_2.d(4291087569L);
    /**
     * Both fields are final and are assigned only in the static block below. Each needs exactly
     * one assignment there, or the class won't compile.
     */
    public static final long colorBorder;
    public static final long colorHighlight;

    static {
        k0_2.d(4290043596L);
        k0_2.d(4291087569L);
        colorBorder = k0_2.d(4294924066L);
        colorHighlight = k0_2.d(4294929664L);
        k0_2.d(4291087569L);
        k0_2.d(4291813353L);
        k0_2.d(4281216047L);
    }
}
