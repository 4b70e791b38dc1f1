/*
 * Holds the AppComponent given at construction as a service-level component; it implements several
 * component and entry-point interfaces but declares no methods of its own.
 */
package app.startup2;

import app.entrypoints.ComponentEntryPoint;
import app.injectors.ServiceEntryPoint;

public final class ActivityScopeHolder implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent, ServiceEntryPoint, ComponentEntryPoint, app.messaging2.MessagingServiceInjector {
    public final AppComponent appComponent;

    public ActivityScopeHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
