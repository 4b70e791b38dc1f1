/*
 * Mutable holder pairing an object with its position, a scrolling flag and two floats.
 */
package app.util4;

public final class ItemInfo {
    public Object object;
    public int position;
    public boolean scrolling;
    public float widthFactor;
    public float offset;
}
