/*
 * Wraps a SwitchingProvider in DoubleCheck, so each returned provider creates its binding once and
 * hands back that same object afterwards.
 */
package hi;

import app.startup2.AppComponent;
import app.startup2.SwitchingProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Builds the scoped provider for one binding id of the component: the {@link SwitchingProvider}
 * for that id, created once and cached by {@link DoubleCheck}.
 */
public final class Bindings {
    private Bindings() {
    }

    public static Provider provider(AppComponent component, int id) {
        // Each call builds a new DoubleCheck, so two calls with the same id keep separate caches.
        return DoubleCheck.provider(new SwitchingProvider(component, id));
    }
}
