/*
 * Holds one shared float constant, 54, with no unit stated in code.
 */
package app.settings;

public abstract class IconSizes {
    public static final float iconSize = 54;
}
