/*
 * Android service base that lazily builds a Hilt ServiceComponentManager and uses its component to
 * fill the dependencies of AvRealTimeProtectionService. onCreate calls inject before
 * super.onCreate. inject reads seven objects from the app component's providers and hands each one
 * to ServiceMembersInjector, and the injected flag turns later calls into no-ops. Because inject
 * casts this, a subclass that is not an AvRealTimeProtectionService fails with ClassCastException
 * on its first inject call.
 */
package antivirus.service;

import android.app.Service;

import ee.evralor.security.features.av.services.AvRealTimeProtectionService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.startup2.ActivityScopeHolder;
import app.startup2.AppComponent;

import app.selberix.SelbeRixDao;
import app.continuation.AvSettingsRepository;
import app.security.SecuritySettingsRepo;
import app.billing.SubscriptionManager;
import app.device.SecurityNotifier;
import app.scan.flow.NetworkSecurityRepository;
import app.navigation2.BusyCounter;

import injection.ServiceMembersInjector;

public abstract class ServiceInjectionBase extends Service implements GeneratedComponentManager
{
    /**
     * volatile so that the unlocked null check in componentManagerImpl sees a fully built manager
     * once another thread has set it.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public GeneratedComponentManager componentManager()
    {
        return this.componentManagerImpl();
    }

    public final ServiceComponentManager componentManagerImpl()
    {
        if (this.componentManager == null)
        {
			Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock)
            {
                // The second check, made inside the lock, stops two threads that both passed the
                // first check from each creating a manager; the first check avoids locking once
                // the manager exists.
                if (this.componentManager == null)
                {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public ServiceComponentManager createComponentManager()
    {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent()
    {
        return this.componentManagerImpl().generatedComponent();
    }

    public void inject()
    {
        if (!this.injected)
        {
            // The flag is set before any injection runs, so if a provider throws, a later call
            // will not try again.
            this.injected = true;
            app.injectors.ServiceEntryPoint component = (app.injectors.ServiceEntryPoint) this.generatedComponent();
            AvRealTimeProtectionService avRealTimeProtectionService = (AvRealTimeProtectionService) this;
			AppComponent appComponent = ((ActivityScopeHolder) component).appComponent;
            // Each get() result is cast to the parameter type the injector expects, so a provider
            // returning another type fails here with ClassCastException.
            ServiceMembersInjector.injectSelbeRixDao(avRealTimeProtectionService, (SelbeRixDao) appComponent.billingClient.get());
            ServiceMembersInjector.injectAvSettingsRepository(avRealTimeProtectionService, (AvSettingsRepository) appComponent.protectionController.get());
            ServiceMembersInjector.injectSecuritySettingsRepo(avRealTimeProtectionService, (SecuritySettingsRepo) appComponent.taskScheduler.get());
            ServiceMembersInjector.injectSubscriptionManager(avRealTimeProtectionService, (SubscriptionManager) appComponent.analyticsSink.get());
            ServiceMembersInjector.injectSecurityNotifier(avRealTimeProtectionService, (SecurityNotifier) appComponent.serviceStarter.get());
            ServiceMembersInjector.injectNetworkSecurityRepository(avRealTimeProtectionService, (NetworkSecurityRepository) appComponent.provider67.get());
            ServiceMembersInjector.injectBusyCounter(avRealTimeProtectionService, (BusyCounter) appComponent.permissionHelper.get());
        }
    }

    @Override
    public void onCreate()
    {
        // Injecting first means the fields are already set when super.onCreate runs and when a
        // subclass's onCreate carries on after calling this one.
        this.inject();
        super.onCreate();
    }
}
