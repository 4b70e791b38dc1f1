/*
 * Fills MainActivity's injected fields when the activity's context becomes available, at most once
 * per activity, guarded by the activity's injected flag.
 */
package app.startup2;

import ee.evralor.security.MainActivity;
import app.selberix.SelbeRixDao;
import app.settings2.SettingsRepo;
import app.billing.SubscriptionManager;
import app.campaign.ConsentManager;
import app.navigation2.BusyCounter;
import app.ads.AdManager;
import app.messaging2.MessagingTokenManager;
import app.billing.PurchaseManager;
import app.paywall3.PaywallManager;
import app.analytics.AnalyticsUtil;

public final class MainActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {

    public final MainActivity activity;

    public MainActivityInjector(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // The flag is set before any get(), so a repeated callback does nothing, even if an
        // injection below throws partway.
        if (!activity.injected) {
            activity.injected = true;

            // Two casts in a row: the component must implement MainActivityComponent and also be a
            // ClassNameAllowList, otherwise a ClassCastException is thrown.
            ClassNameAllowList componentImplementation = (ClassNameAllowList) ((MainActivityComponent) activity.generatedComponent());
            // adManager and consentHandler come from this activity-level component's lazyFirst and
            // lazySecond. Every other field comes from application-level providers reached through
            // appComponent.
            activity.adManager  = (AdManager) componentImplementation.lazyFirst.get();
            // Each cast must match what its id produces: id 3 as AnalyticsUtil, 15 as
            // PurchaseManager, 56 as CoroutineContext, 58 as PaywallManager and 60 as BusyCounter.
            activity.localAnalyticsUtil  = (AnalyticsUtil) componentImplementation.appComponent.sessionRepo.get();
            activity.settingsRepo  = (SettingsRepo) componentImplementation.appComponent.receiverFactory.get();
            activity.consentHandler  = (ConsentManager) componentImplementation.lazySecond.get();
            activity.selbeRixDao  = (SelbeRixDao) componentImplementation.appComponent.billingClient.get();
            activity.notificationHelper  = (MessagingTokenManager) componentImplementation.appComponent.securityClient.get();
            activity.subscriptionManager  = (SubscriptionManager) componentImplementation.appComponent.analyticsSink.get();
            activity.purchaseManager  = (PurchaseManager) componentImplementation.appComponent.preferenceStore.get();
            activity.coroutineContext  = (kotlin.coroutines.CoroutineContext) componentImplementation.appComponent.serviceConfig.get();
            activity.paywallManager  = (PaywallManager) componentImplementation.appComponent.eventBus.get();
            activity.navigationService  = (BusyCounter) componentImplementation.appComponent.permissionHelper.get();
        }
    }
}
