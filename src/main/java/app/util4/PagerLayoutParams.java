/*
 * ViewGroup.LayoutParams subclass built from XML attributes or an explicit width and height,
 * adding four public fields (decor flag, weight, gravity index, measure flag) that both
 * constructors leave at Java defaults.
 */
package app.util4;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/** @noinspection unused*/
public final class PagerLayoutParams extends ViewGroup.LayoutParams {
    public boolean isDecor;
    public float weight;
    public int gravityIndex;
    public boolean needsMeasure;

    public PagerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerLayoutParams(int width, int height) {
        super(width, height);
    }
}
