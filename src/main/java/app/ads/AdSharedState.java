package app.ads;

import androidx.compose.runtime.u3_2;

import app.settings2.DefaultProvider;

public abstract class AdSharedState {
    /**
     * Initialized once when the class loads and shared by every user.
     */
    public static final u3_2 cache;

    static {
        DefaultProvider provider = new DefaultProvider(5);
        cache = new u3_2(provider);
    }
}
