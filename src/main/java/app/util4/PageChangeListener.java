package app.util4;

/**
 * Observer interface for tracking page state changes.
 */
/** @noinspection unused*/
public interface PageChangeListener {
    /**
     * No method has a default body, so implementers must supply all three.
     */
    void onPageScrolled(int position, float positionOffset,
                        int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
