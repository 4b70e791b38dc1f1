/*
 * Holds the fast-forward icon composable wrapped once, at class load, in a TrackedLambda under a
 * fixed key.
 */
package ui;

import composition.TrackedLambda;

public abstract class IconHolder {
    public static final TrackedLambda fastForwardIcon =
            new TrackedLambda(1690593114,
                    FastForwardIcon.instance,
                    false);
}
