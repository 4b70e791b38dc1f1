package app.startup2

import android.os.Build
import android.util.Log
import app.analytics.AnalyticsUtil
import app.continuation.AvSettingsRepository
import app.continuation.ScanManager
import app.security.SecuritySettingsRepo
import app.audit.SecurityIssueRepo
import app.billing.PurchaseManager
import app.billing.SubscriptionManager
import app.breach.BreachCheckRepository
import app.breach.BreachManager
import app.breachapi.BreachNetworkService
import app.settings3.SettingsStateHolder
import app.campaign.AdConfig
import app.campaign.CampaignDataManager
import app.campaign.ConnectivityMonitor
import app.campaign.DataStoreManager
import app.campaign.ManufacturerUtils
import app.device.DeviceService
import app.device.SecurityNotifier
import app.deviceapi.DeviceNetworkService
import app.di.AppModule
import app.feedback.FeedbackRepository
import app.feedback.FeedbackSubmitter
import app.feedback.FirestoreManager
import app.http.ApiInterceptor
import app.issues.SecurityIssueFactory
import app.messaging2.MessagingTokenManager
import app.navigation2.BusyCounter
import app.obroto.NetworkSecurityChecker
import app.obroto.NetworkStatsCollector
import app.obroto.TrustLookWifiScanner
import app.scan.flow.NetworkSecurityRepository
import app.paywall.PaywallManager
import app.securitycheck.PermissionHandler
import app.securitycheck.SecurityCheckerUtils
import app.settings2.FcmTokenStore
import app.settings2.SettingsStore
import app.settings2.SettingsMigration
import app.settings2.SettingsRepo
import com.google.gson.GsonBuilder
import com.trustlook.wifisdk.wifiscan.WifiScanClient
import ee.evralor.security.database.AppDatabase
import dagger.internal.Provider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Builds the binding selected by providerId; ids are assigned by the component.
class SwitchingProvider(
    val component: AppComponent,
    val providerId: Int,
) : Provider<Any?> {
    /**
     * Each call builds a fresh object for providerId, and dependencies are pulled through the
     * component's providers, so any reuse is up to those providers. Ids 0 to 77 are handled, and
     * any other id throws AssertionError.
     */
    override fun get(): Any? {
        // The constructor takes analyticsUtil before gson, which is not the order they are fetched
        // in. The gson instance is the same binding the Retrofit converter uses.
        return when (providerId) {
            0 -> {
                val application = component.applicationModule.application
                // This needs the network security checker (id 68), which in turn pulls in the
                // subscription manager, the wifi scanner and the permission handler.
                val dataStoreManager = component.dataStoreManagerProvider.get()
                // Permission handler and security issue factory are fetched here and again inside
                // other dependencies, so whether these are the same instances depends on provider
                // scoping.
                val settingsMigration = component.settingsMigrationProvider.get()
                val analyticsUtil = component.analyticsUtilProvider.get()
                SettingsRepo(application, dataStoreManager, settingsMigration, analyticsUtil)
            }
            // This binding is nullable: both catch branches log and yield null, so users of the
            // wifi scan client (id 71 takes it) must cope with null.
            1 -> DataStoreManager()
            2 -> {
                val application = component.applicationModule.application
                val dataStoreManager = component.dataStoreManagerProvider.get()
                SettingsMigration(application, dataStoreManager)
            }
            3 -> {
                val application = component.applicationModule.application
                val dataStoreManager = component.dataStoreManagerProvider.get()
                AnalyticsUtil(application, dataStoreManager)
            }
            4 -> {
                val application = component.applicationModule.application
                val dataStoreManager = component.dataStoreManagerProvider.get()
                val settingsMigration = component.settingsMigrationProvider.get()
                AvSettingsRepository(application, dataStoreManager, settingsMigration)
            }
            5 -> {
                val application = component.applicationModule.application
                val settingsRepo = component.settingsRepoProvider.get()
                val facebookDecryption = component.facebookDecryptionProvider.get()
                val facebookReferrerProvider = component.facebookReferrerProviderProvider.get()
                CampaignDataManager(application, settingsRepo, facebookReferrerProvider, facebookDecryption)
            }
            6 -> AppModule.provideFacebookDecryption(component.decryptionKeyStoreProvider.get())
            7 -> {
                val application = component.applicationModule.application
                AppModule.provideDecryptionKeyStore(application)
            }
            8 -> {
                val application = component.applicationModule.application
                AppModule.provideFacebookReferrerProvider(application, component.facebookDecryptionProvider.get())
            }
            9 -> {
                val deviceNetworkService = component.deviceNetworkServiceProvider.get()
                val settingsRepo = component.settingsRepoProvider.get()
                DeviceService(deviceNetworkService, settingsRepo)
            }
            10 -> {
                val retrofit = component.retrofitProvider.get()
                retrofit.create(DeviceNetworkService::class.java)
            }
            11 -> {
                val gson = component.gsonProvider.get()
                val okHttpClient = component.okHttpClientProvider.get()
                Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("https://api.service.example/")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
            }
            12 -> GsonBuilder().create()
            13 -> {
                val loggingInterceptor = component.loggingInterceptorProvider.get()
                val apiInterceptor = ApiInterceptor(1)
                OkHttpClient.Builder()
                    .addInterceptor(apiInterceptor)
                    .addInterceptor(loggingInterceptor)
                    .build()
            }
            14 -> HttpLoggingInterceptor()
            15 -> {
                val settingsRepo = component.settingsRepoProvider.get()
                val analytics = component.analyticsUtilProvider.get()
                val campaignDataManager = component.campaignDataManagerProvider.get()
                PurchaseManager(settingsRepo, analytics, campaignDataManager)
            }
            16 -> AssistedWorkerFactory(this, 1)
            17 -> {
                val selbeRixDao = component.selbeRixDaoProvider.get()
                val application = component.applicationModule.application
                val packageManager = application.packageManager
                val analyticsUtil = component.analyticsUtilProvider.get()
                val cloudScanClient = component.cloudScanClientProvider.get()
                ScanManager(selbeRixDao, packageManager, analyticsUtil, cloudScanClient)
            }
            18 -> {
                val database = component.appDatabaseProvider.get()
                database.selbeRixDao()
            }
            19 -> {
                val application = component.applicationModule.application
                AppDatabase.getInstance(application)
            }
            20 -> {
                val application = component.applicationModule.application
                val cloudScanClient = CompletableDeferred<Any>()
                // The client is created in the background and handed out as a deferred value.
                CoroutineScope(Dispatchers.IO).launch {
                    AppModule.initCloudScanClient(application, cloudScanClient)
                }
                cloudScanClient
            }
            21 -> {
                val application = component.applicationModule.application
                val avSettingsRepo = component.avSettingsRepoProvider.get()
                val settingsRepo = component.settingsRepoProvider.get()
                SecurityNotifier(application, avSettingsRepo, settingsRepo)
            }
            22 -> AssistedWorkerFactory(this, 2)
            23 -> {
                val retrofit = component.retrofitProvider.get()
                retrofit.create(BreachNetworkService::class.java)
            }
            24 -> {
                val deviceService = component.deviceServiceProvider.get()
                val messagingSettingsRepo = component.messagingSettingsRepoProvider.get()
                MessagingTokenManager(deviceService, messagingSettingsRepo)
            }
            25 -> {
                val application = component.applicationModule.application
                val dataStoreManager = component.dataStoreManagerProvider.get()
                val settingsMigration = component.settingsMigrationProvider.get()
                FcmTokenStore(application, dataStoreManager, settingsMigration)
            }
            26 -> {
                val breachCheckResultDao = component.breachCheckResultDaoProvider.get()
                BreachCheckRepository(breachCheckResultDao)
            }
            27 -> {
                val database = component.appDatabaseProvider.get()
                database.breachCheckResultDao()
            }
            28 -> AssistedWorkerFactory(this, 3)
            29 -> AppModule.provideBlocklistHelper()
            30 -> AppModule.provideAppCacheScanner(component.appCacheCollectorProvider.get())
            31 -> {
                val application = component.applicationModule.application
                AppModule.provideAppCacheCollector(application, component.cacheSizeReaderProvider.get())
            }
            32 -> {
                val application = component.applicationModule.application
                AppModule.provideCacheSizeReader(application)
            }
            33 -> AssistedWorkerFactory(this, 4)
            34 -> AppModule.provideFileScanner(
                component.uselessApksScannerProvider.get(),
                component.downloadedFilesScannerProvider.get(),
                component.duplicateFilesScannerProvider.get(),
                component.largeFilesScannerProvider.get(),
                component.tempFileScannerProvider.get()
            )
            35 -> AppModule.provideUselessApksScanner(component.fileRepositoryProvider.get())
            36 -> AppModule.provideFileRepository(component.storageHelperProvider.get())
            37 -> {
                val application = component.applicationModule.application
                AppModule.provideStorageHelper(application)
            }
            38 -> AppModule.provideDownloadedFilesScanner(component.fileRepositoryProvider.get())
            39 -> AppModule.provideDuplicateFilesScanner(component.fileRepositoryProvider.get())
            40 -> AppModule.provideLargeFilesScanner(component.fileRepositoryProvider.get())
            41 -> AppModule.provideTempFileScanner(component.fileRepositoryProvider.get())
            42 -> AssistedWorkerFactory(this, 5)
            43 -> FeedbackRetryWorkerFactory(this)
            44 -> {
                val application = component.applicationModule.application
                val repository = component.feedbackRepositoryProvider.get()
                val firestoreManager = component.firestoreManagerProvider.get()
                FeedbackSubmitter(application, repository, firestoreManager)
            }
            45 -> {
                val application = component.applicationModule.application
                FeedbackRepository(application)
            }
            46 -> {
                val application = component.applicationModule.application
                FirestoreManager(application)
            }
            47 -> AssistedWorkerFactory(this, 6)
            48 -> AssistedWorkerFactory(this, 7)
            49 -> AssistedWorkerFactory(this, 8)
            50 -> AssistedWorkerFactory(this, 0)
            51 -> {
                val settingsRepo = component.settingsRepoProvider.get()
                val analyticsUtil = component.analyticsUtilProvider.get()
                val avSettingsRepo = component.avSettingsRepoProvider.get()
                val deviceNetworkService = component.deviceNetworkServiceProvider.get()
                val scope = CoroutineScope(Dispatchers.IO)
                SubscriptionManager(settingsRepo, avSettingsRepo, analyticsUtil, deviceNetworkService, scope)
            }
            52 -> {
                val application = component.applicationModule.application
                val dataStoreManager = component.dataStoreManagerProvider.get()
                val settingsMigration = component.settingsMigrationProvider.get()
                SecuritySettingsRepo(application, dataStoreManager, settingsMigration)
            }
            53 -> {
                val application = component.applicationModule.application
                AppModule.provideKeystoreManager(application)
            }
            54 -> {
                val analyticsUtil = component.analyticsUtilProvider.get()
                val privacySettingsRepo = component.privacySettingsRepoProvider.get()
                val settingsRepo = component.settingsRepoProvider.get()
                val application = component.applicationModule.application
                val coroutineContext = component.coroutineContextProvider.get()
                val scope = CoroutineScope(coroutineContext)
                AdConfig(analyticsUtil, settingsRepo, privacySettingsRepo, application, scope)
            }
            55 -> {
                val application = component.applicationModule.application
                val dataStoreManager = component.dataStoreManagerProvider.get()
                SettingsStore(application, dataStoreManager)
            }
            56 -> Dispatchers.IO + SupervisorJob()
            57 -> {
                val application = component.applicationModule.application
                AppModule.provideDecryptionHelper(application, component.settingsRepoProvider.get())
            }
            58 -> {
                val purchaseManager = component.purchaseManagerProvider.get()
                val connectionObserver = component.connectionObserverProvider.get()
                PaywallManager(purchaseManager, connectionObserver)
            }
            59 -> {
                val application = component.applicationModule.application
                ConnectivityMonitor(application)
            }
            60 -> BusyCounter()
            61 -> {
                val avRepository = component.avRepositoryProvider.get()
                val application = component.applicationModule.application
                AppModule.provideAvScanner(avRepository, application, component.analyticsUtilProvider.get())
            }
            62 -> {
                val application = component.applicationModule.application
                AppModule.provideAvRepository(application)
            }
            63 -> AppModule.provideSelbeRixResultRepository(component.selbeRixDaoProvider.get())
            64 -> {
                val breachSettingsRepo = component.breachSettingsRepoProvider.get()
                val breachNetworkService = component.breachNetworkServiceProvider.get()
                val settingsRepo = component.settingsRepoProvider.get()
                val tokenManager = component.tokenManagerProvider.get()
                val gson = component.gsonProvider.get()
                val analyticsUtil = component.analyticsUtilProvider.get()
                BreachManager(breachSettingsRepo, breachNetworkService, settingsRepo, tokenManager, analyticsUtil, gson)
            }
            65 -> {
                val application = component.applicationModule.application
                val dataStoreManager = component.dataStoreManagerProvider.get()
                val settingsMigration = component.settingsMigrationProvider.get()
                SettingsStateHolder(application, dataStoreManager, settingsMigration)
            }
            66 -> {
                val database = component.appDatabaseProvider.get()
                database.emailCheckDao()
            }
            67 -> {
                val application = component.applicationModule.application
                val networkSecurityChecker = component.networkSecurityCheckerProvider.get()
                val networkStatsCollector = component.networkStatsCollectorProvider.get()
                val securityAuditSettingsRepo = component.securityAuditSettingsRepoProvider.get()
                val permissionHandler = component.permissionHandlerProvider.get()
                NetworkSecurityRepository(
                    application,
                    networkSecurityChecker,
                    networkStatsCollector,
                    securityAuditSettingsRepo,
                    permissionHandler
                )
            }
            68 -> {
                val application = component.applicationModule.application
                val securityIssueFactory = component.securityIssueFactoryProvider.get()
                val trustLookWifiScanner = component.trustLookWifiScannerProvider.get()
                val securityIssueRepo = component.securityIssueRepoProvider.get()
                val securityCheckerUtils = component.securityCheckerUtilsProvider.get()
                val navigationService = component.navigationServiceProvider.get()
                val permissionHandler = component.permissionHandlerProvider.get()
                val subscriptionManager = component.subscriptionManagerProvider.get()
                NetworkSecurityChecker(
                    application,
                    securityIssueFactory,
                    trustLookWifiScanner,
                    securityIssueRepo,
                    securityCheckerUtils,
                    navigationService,
                    permissionHandler,
                    subscriptionManager
                )
            }
            69 -> {
                val application = component.applicationModule.application
                val manufacturerUtils = component.manufacturerUtilsProvider.get()
                SecurityIssueFactory(application, manufacturerUtils)
            }
            70 -> {
                val application = component.applicationModule.application
                ManufacturerUtils(application)
            }
            71 -> {
                val client = component.wifiScanClientProvider.get()
                val securityIssueFactory = component.securityIssueFactoryProvider.get()
                val analyticsUtil = component.analyticsUtilProvider.get()
                val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                TrustLookWifiScanner(client, securityIssueFactory, analyticsUtil, scope)
            }
            72 -> {
                val application = component.applicationModule.application
                val analyticsUtil = component.analyticsUtilProvider.get()
                // The scanner is optional: when it cannot be created the binding is null.
                try {
                    WifiScanClient.Builder(application).build()
                } catch (e: UnsatisfiedLinkError) {
                    val device = "device=${Build.MANUFACTURER}_${Build.MODEL};"
                    val android = "android=" + Build.VERSION.RELEASE + ";"
                    val abis = "abis=" + Build.SUPPORTED_ABIS.joinToString(",")
                    // Example:
                    // "native_lib_load_failed;device=<manufacturer>_<model>;android=<release>;abis=arm64-v8a,armeabi-v7a".
                    val details = "native_lib_load_failed;" + device + android + abis
                    Log.e("DI", "Failed to load native library for WifiScanClient", e)
                    analyticsUtil.logEvent("internal_error", details)
                    null
                } catch (e: Exception) {
                    // If the message is null, Kotlin string concatenation records
                    // "wifi_scan_init_failed: null".
                    analyticsUtil.logEvent("internal_error", "wifi_scan_init_failed: " + e.message)
                    Log.e("DI", "Failed to create WifiScanClient", e)
                    null
                }
            }
            73 -> SecurityIssueRepo()
            74 -> {
                val application = component.applicationModule.application
                val securityIssueFactory = component.securityIssueFactoryProvider.get()
                SecurityCheckerUtils(application, securityIssueFactory)
            }
            75 -> {
                val application = component.applicationModule.application
                val securityAuditSettingsRepo = component.securityAuditSettingsRepoProvider.get()
                PermissionHandler(application, securityAuditSettingsRepo)
            }
            76 -> {
                val application = component.applicationModule.application
                NetworkStatsCollector(application)
            }
            77 -> {
                val application = component.applicationModule.application
                AppModule.provideWorkManagerHelper(application)
            }
            else -> throw AssertionError(providerId)
        }
    }
}
