/*
 * Holds color constants as long values from Compose's ColorKt.Color(Long), which reads its
 * argument as a 32-bit ARGB number; ThemeBackground and Typography read several of them. Every
 * field is a static final set during class initialization, so the first access to any field runs
 * all of the Color calls.
 */
package app.theme2;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorTokens {
    public static final long colorPrimary = ColorKt.Color(4282101622L);
    public static final long colorOnPrimary = ColorKt.Color(4288863425L);
    public static final long colorSecondary = ColorKt.Color(4284527231L);
    public static final long colorOnSecondary = ColorKt.Color(4287227051L);
    public static final long colorTertiary = ColorKt.Color(4290637527L);
    public static final long colorOnTertiary = ColorKt.Color(4293394416L);
    public static final long colorSurface = ColorKt.Color(4285806581L);
    public static final long colorOnSurface = ColorKt.Color(4293121791L);
    public static final long colorOutline = ColorKt.Color(4278783763L);
    public static final long colorError = ColorKt.Color(4278601503L);
    public static final long colorOnError = ColorKt.Color(4279069233L);
    public static final long colorContainer = ColorKt.Color(4283387727L);
    public static final long colorInverse = ColorKt.Color(4280098077L);
    public static final long colorTransparent = ColorKt.Color(4294967295L);
    public static final long colorVariant = ColorKt.Color(4282866531L);
    public static final long colorShadow = ColorKt.Color(4293915634L);
    public static final long colorScrim = ColorKt.Color(4291087569L);
    /**
     * colorBorder and colorHighlight are set in the static block, which runs after every field
     * initializer above because Java runs static initializers in source order.
     */
    public static final long colorBorder;
    public static final long colorHighlight;

    static {
        ColorKt.Color(4290043596L);
        ColorKt.Color(4291087569L);
        colorBorder = ColorKt.Color(4294924066L);
        colorHighlight = ColorKt.Color(4294929664L);
        ColorKt.Color(4291087569L);
        ColorKt.Color(4291813353L);
        ColorKt.Color(4281216047L);
    }
}
