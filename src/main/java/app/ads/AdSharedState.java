/*
 * Holds one app-wide Compose composition local, created once in the static initializer as a static
 * local whose default comes from a DefaultProvider.
 */
package app.ads;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.settings2.DefaultProvider;

public abstract class AdSharedState {
    public static final ProvidableCompositionLocal cache;

    static {
        DefaultProvider provider = new DefaultProvider(5);
        cache = new StaticProvidableCompositionLocal(provider);
    }
}
