/*
 * Hosts the Compose UI and drives app startup. onCreate opens a startup trace, registers
 * permission launchers and sets the content inside composition locals for ads, analytics, billing,
 * settings and paywall. It then launches deferred work that runs the startup tasks and only
 * afterwards the consent and ads setup. Several paths can reach ad initialisation, so an atomic
 * flag lets only the first call proceed. Notification taps arrive as the launch intent or through
 * onNewIntent, and both go through handleNotificationIntent to the navigation view model.
 */
package ee.evralor.security

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import app.startup2.BaseMainActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import dagger.hilt.android.AndroidEntryPoint
import app.prefs.keys.PreferenceKeys
import app.selberix.SelbeRixDao
import app.settings2.SettingsRepo
import app.startup.StartupTracker
import app.navigation.bindHost
import app.startup2.runStartupTasks
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import app.ads.LocalAdManager
import app.analytics.LocalAnalyticsUtil
import app.billing.LocalPurchaseManager
import app.billing.LocalSubscription
import app.paywall.LocalPaywallManager
import app.settings2.LocalSettingsRepo
import app.billing.PurchaseManager
import app.billing.SubscriptionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import app.navigation2.NavigationViewModel
import app.navigation2.BusyCounter
import app.ads.AdManager
import app.messaging2.MessagingTokenManager
import app.messaging2.NotificationType
import app.campaign.ConsentManager
import app.campaign.readPreference
import app.analytics.AnalyticsUtil
import app.paywall3.PaywallManager
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import app.theme2.ThemeBackground
import kotlin.coroutines.CoroutineContext

@AndroidEntryPoint
class MainActivity : BaseMainActivity() {

    @Inject lateinit var settingsRepo: SettingsRepo
    @Inject lateinit var consentHandler: ConsentManager
    @Inject lateinit var selbeRixDao: SelbeRixDao
    @Inject lateinit var notificationHelper: MessagingTokenManager
    @Inject lateinit var adManager: AdManager
    @Inject lateinit var purchaseManager: PurchaseManager
    @Inject lateinit var coroutineContext: CoroutineContext
    @Inject lateinit var paywallManager: PaywallManager

    val viewModel: NavigationViewModel by viewModels()
    @JvmField val startupTracker = StartupTracker()
    /**
     * Flipped by the first initAds call. The cached path and both consent callbacks all call
     * initAds, so this keeps MobileAds setup to one run per activity instance.
     */
    private val adsInitialized = AtomicBoolean(false)

    @Inject lateinit var navigationService: BusyCounter
    /**
     * Kept so that onDispose in Content removes the same listener instance it added.
     */
    private var destinationListener: NavController.OnDestinationChangedListener? = null
    /**
     * Reset to null when the request started through permissionLauncher returns, whatever the
     * result.
     */
    var pendingRequestCode: Int? = null
    /**
     * Emptied when the multiple-permission request returns, whatever was granted.
     */
    val pendingItems: ArrayList<String> = arrayListOf()

    private lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var multiplePermissionsLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    /** Set while a delete request launched by handleUiEvent awaits its result. */
    var pendingDeleteRequest = false
    /** The launchers handleUiEvent starts; ActivityResultHandler kinds 0, 1 and 2 take their results. */
    val specialPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), app.startup2.ActivityResultHandler(this, 0))
    val deleteImageLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), app.startup2.ActivityResultHandler(this, 1))
    val uninstallAppLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), app.startup2.ActivityResultHandler(this, 2))

    /**
     * While false, ads wait for the consent flow in initConsentAndAds.
     */
    private var adsReady: Boolean = false
    private var permissionsCheck: Boolean = false

    @Inject lateinit var subscriptionManager: SubscriptionManager

    @Inject lateinit var localAnalyticsUtil: AnalyticsUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Any trace the tracker still holds is stopped before it is replaced, so this activity
            // leaves at most one trace open.
            startupTracker.trace?.stop()
            val trace = startupTracker.performance.newTrace("app_startup_trace")
            trace.start()
            trace.putAttribute("device_sdk", Build.VERSION.SDK_INT.toString())
            trace.putAttribute("app_version", "1.6.1")
            startupTracker.trace = trace
        } catch (e: Exception) {
            Log.e("StartupTracker", "Failed to start trace: app_startup_trace", e)
        }
        startupTracker.recordEvent("onCreate_start")
        savedInstanceState.toString()
        startupTracker.recordEvent("super_onCreate")
        super.onCreate(savedInstanceState)
        // A notification grant or denial is written to the notification worker setting on a
        // coroutine tied to this lifecycle.
        notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            lifecycleScope.launch { settingsRepo.updateNotificationWorker(isGranted) }
        }
        multiplePermissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            pendingItems.clear()
        }
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            pendingRequestCode = null
        }
        startupTracker.recordEvent("critical_init_start")

        startupTracker.recordEvent("ui_setup_start")
        enableEdgeToEdge()
        setContent {
            val navController = rememberNavController()
            // As the decompiled start (MainScreenContent(2, activity) -> ContentComposer): the
            // locals, the graph, then the launch intent of a notification tap.
            CompositionLocalProvider(LocalAdManager provides adManager, LocalAnalyticsUtil provides localAnalyticsUtil, LocalPurchaseManager provides purchaseManager, LocalSettingsRepo provides settingsRepo, LocalSubscription provides subscriptionManager, LocalPaywallManager provides paywallManager) {
                ThemeBackground {
                    bindHost(navController, viewModel)
                }
                // Handles the start intent once the composition is active, and runs again only if
                // a recomposition sees a different intent.
                LaunchedEffect(intent) { handleNotificationIntent(intent) }
            }
            // Content sits outside the provider, so the composition locals above are not supplied
            // to it.
            Content(navController)
        }
        startupTracker.recordEvent("ui_setup_complete")

        startupTracker.recordEvent("critical_init_complete")

        startupTracker.recordEvent("deferred_tasks_start")
        // The work runs in lifecycleScope on the injected context, so it is cancelled with the
        // activity. Consent and ads start only after runStartupTasks returns.
        lifecycleScope.launch(coroutineContext){
            runStartupTasks()
            initConsentAndAds()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        startupTracker.cleanup()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.extras.toString()
        // After setIntent, getIntent returns this new intent.
        setIntent(intent)

        handleNotificationIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        if (permissionsCheck) {
            permissionsCheck = false
        }
    }

    @Composable
    fun Content(navController: NavHostController) {
        // Keying remember on the activity keeps one listener across recompositions, so the add and
        // the later remove work on the same object.
        val listener = remember(this) {
            NavController.OnDestinationChangedListener { _, destination, _ ->
                viewModel.onDestinationChanged(destination.route)
            }
        }
        destinationListener = listener

        // Reading the state's value recomposes Content on each new event. Every composition that
        // sees a non-null event hands it to the view model on lifecycleScope.
        val navigationEvent = viewModel.navigationEvent.collectAsState().value
        if (navigationEvent != null) {
            navigationEvent.toString()
            lifecycleScope.launch {
                viewModel.handleNavigationEvent(navController, navigationEvent)
            }
        }

        // With a Unit key, the listener is added once when Content enters the composition and
        // removed when it leaves.
        DisposableEffect(Unit) {
            navController.addOnDestinationChangedListener(listener)
            onDispose {
                destinationListener?.let { navController.removeOnDestinationChangedListener(it) }
            }
        }
    }

    private fun handleNotificationIntent(intent: Intent?) {
        intent?.let {
            // Only intents flagged fromNotification, with a notificationType that
            // NotificationType.fromString accepts, pass through. A null intent or anything else is
            // ignored.
            val fromNotification = it.getBooleanExtra("fromNotification", false)
            if (fromNotification) {
                val notificationTypeString = it.getStringExtra("notificationType")
                notificationTypeString?.let { typeString ->
                    val type = NotificationType.fromString(typeString)
                    type?.let { notificationType ->
                        notificationType.toString()

                        // The view model gets the parsed type and the whole intent 500 ms later,
                        // on the main thread.
                        Handler(Looper.getMainLooper()).postDelayed({
                            viewModel.onNotificationOpened(notificationType, it)
                        }, 500)
                    }
                }
            }
        }
    }

    suspend fun fetchFcmToken() {
        try {
            // Allows the token fetch 5000 ms. A timeout or any other exception is logged and not
            // rethrown.
            withTimeout(5000L) {
                notificationHelper.fetchToken()
            }
        } catch (e: Exception) {
            Log.e("MainActivity", "Fetching FCM token failed", e)
        }
    }

    suspend fun requestNotificationPermission() {
        // The preference defaults to true, so the check runs until CHECK_NOTIFICATION_PERMISSION
        // is stored as false.
        val shouldCheck = settingsRepo.dataStore
            .readPreference(PreferenceKeys.CHECK_NOTIFICATION_PERMISSION, true)
            .first()
        if (shouldCheck) {
            val context = applicationContext
            // Below API 33 notifications need no runtime grant, so the branch always runs there.
            // From API 33 on, POST_NOTIFICATIONS must already be granted, since nothing here asks
            // for it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                localAnalyticsUtil.setUserProperty(
                    "notifications_setting",
                    "granted"
                )
                settingsRepo.updateNotificationWorker(true)
            }
        }
    }

    /**
     * getAndSet returns the old value. The first call sees false and goes on; every later call
     * sees true, records an event and returns.
     */
    fun initAds() { if (adsInitialized.getAndSet(true)) { startupTracker.recordEvent("ads_already_initialized"); return }

        // Test device ids are set before MobileAds.initialize, so the first requests already use
        // them.
        val requestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(AdManager.testDeviceHashes).build()
        MobileAds.setRequestConfiguration(requestConfiguration)

        lifecycleScope.launch(coroutineContext) { initAdsCoroutine() } }
    fun showToast(@StringRes stringRes: Int){
        Toast.makeText(
            this@MainActivity,
            getString(stringRes),
            Toast.LENGTH_SHORT
        ).show()
    }
    suspend fun runParallelTasks(){
        startupTracker.recordEvent("parallel_tasks_start")

        // withContext waits for both children, so the complete event is recorded only after the
        // token fetch and the permission check, which run concurrently on the IO pool, have both
        // finished.
        withContext(Dispatchers.IO) {
            launch { fetchFcmToken() }
            launch { requestNotificationPermission() }
        }
        startupTracker.recordEvent("parallel_tasks_complete")
    }

    fun initConsentAndAds(){
        startupTracker.recordEvent("user_consent_start")

        if (adsReady){
            startupTracker.recordEvent("ads_init_from_cache")
            initAds()
        } else {
            val scope = lifecycleScope
            scope.launch(Dispatchers.IO) {
                // The success and the failure callback both start ads, and the flag in initAds
                // makes any repeat call return early.
                consentHandler.runConsentFlow({ initAds() }, { initAds() })
            }
        }
    }

    private suspend fun initAdsCoroutine(){
        // Initialisation completion is delivered to an AdInitListener built around this activity.
        MobileAds.initialize(this@MainActivity, app.startup2.AdInitListener(this@MainActivity))
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
