/*
 * Supplies one of four objects through the Provider interface, picked by the kind fixed at
 * construction. Kinds 0, 1 and 2 each fetch an instance from a static accessor and check that it
 * is non-null before returning it. Any other kind, including the 3 set by the no-argument
 * constructor, returns the result of the default call.
 */
package app.providers;

import com.google.firebase.messaging.y_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ComponentProvider implements Provider {
    /**
     * Selects the branch in get(). Every value other than 0, 1 and 2 takes the default branch.
     */
    public final int kind;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                dh.a_2 helper = dh.a_2.e();
                Preconditions.checkNotNullFromProvides(helper);
                return helper;
            case 1:
                RemoteConfigManager instance = RemoteConfigManager.getInstance();
                Preconditions.checkNotNullFromProvides(instance);
                return instance;
            case 2:
                SessionManager instance2 = SessionManager.getInstance();
                Preconditions.checkNotNullFromProvides(instance2);
                return instance2;
            default:
                return fk.b.a();
        }
    }

    public ComponentProvider() {
        this.kind = 3;
    }

    /**
     * The module argument is not stored, so only i decides what get() returns.
     */
    public ComponentProvider(y_2 module, int i) {
        this.kind = i;
    }
}
