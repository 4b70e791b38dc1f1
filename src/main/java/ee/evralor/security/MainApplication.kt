/*
 * Builds the application's dependency component itself and injects the fields before the base
 * onCreate. It also supplies WorkManager with Hilt's worker factory, so workers such as
 * FeedbackRetryWorker receive their constructor dependencies. After injection, onCreate starts the
 * rest of the setup on a background scope. onTerminate ends the campaign referrer connection and
 * cancels both scopes.
 */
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
import app.device.DeviceRepository
import app.device.SecurityNotifier
import app.security.SecuritySettingsRepo
import app.campaign.CampaignDataManager
import app.facebook.FacebookActivationTracker
import javax.inject.Inject
import app.startup2.AppComponent
import app.startup2.applicationSetupCoroutine
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.coroutineScope

@HiltAndroidApp
open class MainApplication : Application(), androidx.work.Configuration.Provider, app.dirs.FileDirectoryProvider, dagger.hilt.internal.GeneratedComponentManager<Any> {

    /**
     * Builds the application component once, on first use, around this application.
     */
    private val componentManager = ApplicationComponentManager { AppComponent(ApplicationContextModule(this)) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()


    @Inject
    lateinit var settingsRepo: SettingsRepo

    @Inject
    lateinit var avSettingsRepo: AvSettingsRepository

    @Inject
    lateinit var campaignDataManager: CampaignDataManager
    @Inject
    lateinit var appNotificationManager: SecurityNotifier
    @Inject
    lateinit var purchaseManager: PurchaseManager
    @Inject
    lateinit var workerFactory: HiltWorkerFactory
    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    /**
     * WorkManager reads this on demand. It uses workerFactory, so it is only usable once onCreate
     * has injected the fields.
     */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().setWorkerFactory(workerFactory).build()

    @Inject
    lateinit var feedbackSubmitter: FeedbackSubmitter

    @Inject
    lateinit var securityAuditSettingsRepo: SecuritySettingsRepo
    @Inject
    lateinit var deviceService: DeviceRepository
    @Inject
    lateinit var facebookTrackingManager: FacebookActivationTracker

    /**
     * SupervisorJob keeps one failed child from cancelling the others, and all of the work runs on
     * the IO pool.
     */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var appScope: Job? = null

    override fun onCreate() {
        // As the generated application base does: the @Inject fields are set before onCreate runs.
        (generatedComponent() as AppComponent).injectMainApplication(this)
        super.onCreate()

        applicationScope.launch {
            injectDependenciesAsync()
        }
    }

    private suspend fun injectDependenciesAsync() {
        // coroutineScope suspends until every coroutine applicationSetupCoroutine starts in it has
        // finished. If one fails, its siblings are cancelled.
        coroutineScope { applicationSetupCoroutine(this@MainApplication) }
    }

    override fun onTerminate() {
        super.onTerminate()
        // The referrer connection is ended only when a client exists. Both scopes are then
        // cancelled, stopping any pending work.
        campaignDataManager.referrerClient?.endConnection()
        campaignDataManager.scope.cancel()
        applicationScope.cancel()
    }
}
