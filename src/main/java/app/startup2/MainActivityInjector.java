package app.startup2;

import ee.evralor.security.MainActivity;
import app.selberix.AnalyticsHelper;
import app.settings2.SettingsStore;
import app.billing.AdsConfig;
import app.campaign.ConsentManager;
import app.navigation2.PermissionStore;
import app.ads.RemoteConfig;
import app.messaging2.MessagingTokenManager;
import app.campaign.ConsentHandler;
import app.paywall3.RateLimiter;
import app.analytics.AnalyticsUtil;

/**
 * Copies MainActivity's dependencies from its generated component into the activity's fields.
 */
public final class MainActivityInjector implements h.b {

    public final MainActivity activity;

    public MainActivityInjector(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(f.l context) {
        // The flag is set before any get(), so injection runs at most once per activity. If a
        // get() throws partway, the later fields stay unset and are never retried.
        if (!activity.injected) {
            activity.injected = true;

            // The generated component must be both a MainActivityComponent and a
            // ClassNameAllowList, or this cast fails. lazyFirst and lazySecond come from it; every
            // other field comes from its owner.
            ClassNameAllowList componentImplementation = (ClassNameAllowList) ((MainActivityComponent) activity.generatedComponent());
            activity.remoteConfig  = (RemoteConfig) componentImplementation.lazyFirst.get();
            activity.localAnalyticsUtil  = (AnalyticsUtil) componentImplementation.owner.sessionRepo.get();
            activity.settingsRepo  = (SettingsStore) componentImplementation.owner.receiverFactory.get();
            activity.consentHandler  = (ConsentHandler) componentImplementation.lazySecond.get();
            activity.analyticsHelper  = (AnalyticsHelper) componentImplementation.owner.billingClient.get();
            activity.notificationHelper  = (MessagingTokenManager) componentImplementation.owner.securityClient.get();
            activity.adsConfig  = (AdsConfig) componentImplementation.owner.analyticsSink.get();
            activity.consentManager  = (ConsentManager) componentImplementation.owner.preferenceStore.get();
            activity.coroutineContext  = (kotlin.coroutines.CoroutineContext) componentImplementation.owner.serviceConfig.get();
            activity.rateLimiter  = (RateLimiter) componentImplementation.owner.eventBus.get();
            activity.permissionStore  = (PermissionStore) componentImplementation.owner.permissionHelper.get();
        }
    }
}
