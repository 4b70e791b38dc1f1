/*
 * Builds a lookup from Lifecycle.Event ordinals to switch case numbers: ON_START maps to 1,
 * ON_STOP maps to 2, and every other event stays 0.
 */
package app.startup2;

public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$u_2;

    static {
        final int[] $enum$map = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        try {
            $enum$map[androidx.lifecycle.Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $enum$map[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$u_2 = $enum$map;
    }
}
