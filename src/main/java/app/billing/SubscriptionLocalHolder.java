package app.billing;

import androidx.compose.runtime.u3_2;

import app.settings2.DefaultProvider;

public abstract class SubscriptionLocalHolder {
    /**
     * Built once at class initialisation; same provider class as LocalProState, argument 2.
     */
    public static final u3_2 LocalSubscription = new u3_2(new DefaultProvider(2));
}
