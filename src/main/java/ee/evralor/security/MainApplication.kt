package ee.evralor.security

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import dagger.hilt.android.HiltAndroidApp
import app.settings2.SettingsRepo
import app.continuation.AvSettingsRepository
import app.billing.PurchaseManager
import app.billing.SubscriptionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.feedback.FeedbackSubmitter
import app.device.SecurityMonitor
import app.device.SecurityNotifier
import app.security.SecuritySettingsRepo
import app.campaign.CampaignDataManager
import app.facebook.FacebookActivationTracker
import javax.inject.Inject

@HiltAndroidApp
class MainApplication : Application(), androidx.work.Configuration.Provider, wk.a_2 {

    @Inject
    lateinit var settingsRepo: SettingsRepo

    @Inject
    lateinit var preferences: AvSettingsRepository

    @Inject
    lateinit var campaignDataManager: CampaignDataManager
    @Inject
    lateinit var notificationManager: SecurityNotifier
    @Inject
    lateinit var purchaseManager: PurchaseManager
    @Inject
    lateinit var workerFactory: HiltWorkerFactory
    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().setWorkerFactory(workerFactory).build()

    @Inject
    lateinit var feedbackSubmitter: FeedbackSubmitter

    @Inject
    lateinit var billingManager: SecuritySettingsRepo
    @Inject
    lateinit var securityMonitor: SecurityMonitor
    @Inject
    lateinit var crashReporter: FacebookActivationTracker

    /**
     * With SupervisorJob, one failing child doesn't cancel the other coroutines in this scope.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var backgroundJob: Job? = null

    override fun onCreate() {
        super.onCreate()

        // onCreate returns without waiting for this coroutine.
        applicationScope.launch {
            injectDependenciesAsync()
        }
    }

    private suspend fun injectDependenciesAsync() {
    }

    /**
     * Android calls onTerminate only on emulated processes and never on production devices, so
     * this cleanup cannot be relied on there.
     */
    override fun onTerminate() {
        super.onTerminate()
        campaignDataManager.campaignCallback?.a()
        campaignDataManager.scope.cancel()
        applicationScope.cancel()
    }
}
