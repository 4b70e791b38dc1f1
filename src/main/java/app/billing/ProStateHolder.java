/*
 * Exposes LocalProState, a static composition local whose default value comes from a
 * DefaultProvider built with 1.
 */
package app.billing;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.settings2.DefaultProvider;

public abstract class ProStateHolder {
    public static final StaticProvidableCompositionLocal LocalProState = new StaticProvidableCompositionLocal(new DefaultProvider(1));
}
