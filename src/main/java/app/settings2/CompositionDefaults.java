package app.settings2;

import androidx.compose.runtime.u3_2;

/**
 * Holds composition locals whose default factory throws.
 */
public abstract class CompositionDefaults {
    public static final u3_2 settingsLocal;

    static {
        // Without a provided SettingsRepo the default factory throws.
        DefaultProvider provider = new DefaultProvider(0);
        settingsLocal = new u3_2(provider);
    }
}
