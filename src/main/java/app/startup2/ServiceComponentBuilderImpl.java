/*
 * Collects the Service a service component requires and builds an ActivityScopeHolder from the
 * application component.
 */
package app.startup2;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the service component ({@link ActivityScopeHolder}) under the application component.
 */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    public final AppComponent appComponent;
    public Service service;

    public ServiceComponentBuilderImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ServiceComponentBuilderImpl service(Service service) {
        // Null fails here at once, so build()'s requirement check can fail only when service() was
        // never called.
        this.service = dagger.internal.Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public final ServiceComponent build() {
        dagger.internal.Preconditions.checkBuilderRequirement(this.service, Service.class);
        // The service is checked but not handed on; the holder gets the application component
        // alone.
        return new ActivityScopeHolder(this.appComponent);
    }
}
