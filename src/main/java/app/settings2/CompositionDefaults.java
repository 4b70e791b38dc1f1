package app.settings2;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

/**
 * Holds composition locals whose default factory throws.
 */
public abstract class CompositionDefaults {
    public static final StaticProvidableCompositionLocal settingsLocal;

    static {
        // Without a provided SettingsRepo the default factory throws.
        DefaultProvider provider = new DefaultProvider(0);
        settingsLocal = new StaticProvidableCompositionLocal(provider);
    }
}
