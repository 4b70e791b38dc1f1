package app.billing;

import androidx.compose.runtime.u3_2;

import app.settings2.DefaultProvider;

public abstract class ProStateHolder {
    /**
     * Built once at class initialisation; differs from LocalSubscription only in DefaultProvider's
     * argument.
     */
    public static final u3_2 LocalProState = new u3_2(new DefaultProvider(1));
}
