package app.ui2;

import androidx.lifecycle.u_2;

public abstract class LifecycleEventMapping {

    // Switch case indices for lifecycle events, keyed by ordinal
    public static final int[] $SwitchMap$androidx$lifecycle$u_2;

    static {
        // Events not listed keep 0, so a switch on this table falls to its default. Each entry is
        // guarded separately, so one missing constant does not stop the rest.
        int[] ordinals = new int[u_2.values().length];
        try {
            ordinals[u_2.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[u_2.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$lifecycle$u_2 = ordinals;
    }
}
