/*
 * Builds a table at class load that maps Lifecycle.Event ordinals to switch labels: ON_PAUSE gets
 * 1, ON_RESUME gets 2 and every other event stays 0.
 */
package app.ui2;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {

    // Switch case indices for lifecycle events, keyed by ordinal
    public static final int[] $SwitchMap$androidx$lifecycle$u_2;

    static {
        int[] ordinals = new int[Lifecycle.Event.values().length];
        // Each store is wrapped so that a NoSuchFieldError from an enum constant missing at
        // runtime is swallowed. That slot stays 0 instead of class initialization failing.
        try {
            ordinals[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$lifecycle$u_2 = ordinals;
    }
}
