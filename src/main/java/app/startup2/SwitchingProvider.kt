/*
 * Builds one object graph node per call, picking the construction recipe from the integer
 * providerId fixed at creation. Each branch pulls its dependencies from the shared AppComponent's
 * providers, casts each result to the type it expects, and passes them to a constructor or a
 * ScanModule factory. Many branches read other component providers, so building one binding can
 * build a chain of others, for example the settings repository needing the data store and
 * migration. Only the id chooses the branch, and this class keeps no cache: every get() call runs
 * the chosen branch again.
 */
package app.startup2

import android.os.Build
import android.util.Log
import app.analytics.AnalyticsUtil
import app.continuation.AvSettingsRepository
import app.continuation.ScanManager
import app.security.SecuritySettingsRepo
import app.security.SecurityReporter
import app.billing.PurchaseManager
import app.billing.SubscriptionManager
import breach2.EmailCheckDao
import breach2.BreachEmailRepository
import app.quaberex.api.HibpApi
import app.settings3.SettingsStateHolder
import app.campaign.AdConfig
import app.campaign.CampaignDataManager
import app.campaign.ConnectivityMonitor
import app.campaign.DataStoreManager
import app.campaign.SettingsPathBuilder
import app.device.DeviceRepository
import app.device.SecurityNotifier
import app.deviceapi.DeviceNetworkService
import app.antivirus.CloudScanInit
import app.antivirus.ScanModule
import app.feedback.FeedbackStore
import app.feedback.FeedbackSubmitter
import app.feedback.FirestoreHolder
import app.http.ApiInterceptor
import app.security.alerts.SecurityItemFactory
import app.messaging2.MessagingTokenManager
import app.navigation2.BusyCounter
import app.obroto.NetworkSecurityChecker
import app.obroto.NetworkCallbackRegistrar
import app.obroto.WifiSecurityScanner
import app.scan.flow.NetworkSecurityRepository
import app.paywall3.PaywallManager
import app.checks.SecurityAuditPermHandler
import app.checks.SecurityCheckRunner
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
import app.network.serverBaseUrl
import com.trustlook.sdk.cloudscan.CloudScanClient

// Builds the binding selected by providerId; ids are assigned by the component.
class SwitchingProvider(
    @JvmField val component: AppComponent,
    val providerId: Int,
) : Provider<Any?> {
    /**
     * Returns Any? because one class serves every binding, so callers must cast the result
     * themselves, as the branches below do. A cast with a wrong type throws ClassCastException,
     * and casting a null to a non-null type throws. Only branch 72 can return null.
     */
    override fun get(): Any? {
        return when (providerId) {
            // Needs the data store (provider1), the migration (provider2) and the analytics helper
            // from sessionRepo, so one get() here can trigger all three of those bindings first.
            0 -> {
                val application = component.contextModule.application
                val dataStoreManager = component.provider1.get() as DataStoreManager
                val settingsMigration = component.provider2.get() as SettingsMigration
                val analyticsUtil = component.sessionRepo.get() as AnalyticsUtil
                SettingsRepo(application, dataStoreManager, settingsMigration, analyticsUtil)
            }
            // Takes no dependencies, so any number of instances can be made without touching the
            // component.
            1 -> DataStoreManager()
            2 -> {
                val application = component.contextModule.application
                val dataStoreManager = component.provider1.get() as DataStoreManager
                SettingsMigration(application, dataStoreManager)
            }
            // Takes the same data store binding as the settings repository, and analytics is
            // needed by many branches below through sessionRepo.
            3 -> {
                val application = component.contextModule.application
                val dataStoreManager = component.provider1.get() as DataStoreManager
                AnalyticsUtil(application, dataStoreManager)
            }
            4 -> {
                val application = component.contextModule.application
                val dataStoreManager = component.provider1.get() as DataStoreManager
                val settingsMigration = component.provider2.get() as SettingsMigration
                AvSettingsRepository(application, dataStoreManager, settingsMigration)
            }
            // The constructor takes the referrer provider before the decryption object, which is
            // the reverse of the order the locals are fetched in.
            5 -> {
                val application = component.contextModule.application
                val settingsRepo = component.receiverFactory.get() as SettingsRepo
                val facebookDecryption = component.provider6.get() as app.facebook.FacebookDecryption
                val facebookReferrerProvider = component.provider8.get() as app.facebook.FacebookReferrerProvider
                CampaignDataManager(application, settingsRepo, facebookReferrerProvider, facebookDecryption)
            }
            // Built from the keystore object supplied by provider7, which branch 7 creates from
            // the application.
            6 -> ScanModule.getFbDecryption(component.provider7.get() as app.campaign.KeystoreManager)
            7 -> {
                val application = component.contextModule.application
                ScanModule.getInitScanKeystore(application)
            }
            8 -> {
                val application = component.contextModule.application
                // Reads provider6 again but casts it to crypto.FbDecryption, so the provider6
                // binding must satisfy this cast as well as the one in branch 5.
                ScanModule.getSearch(application, component.provider6.get() as crypto.FbDecryption)
            }
            9 -> {
                // The network service comes from provider10, which is itself built from the
                // Retrofit instance of provider11.
                val deviceNetworkService = component.provider10.get() as DeviceNetworkService
                val settingsRepo = component.receiverFactory.get() as SettingsRepo
                DeviceRepository(deviceNetworkService, settingsRepo)
            }
            10 -> {
                val retrofit = component.provider11.get() as Retrofit
                // Retrofit generates the implementation of the interface at runtime; every HTTP
                // call it makes uses the client, base URL and Gson converter set in branch 11.
                retrofit.create(DeviceNetworkService::class.java)
            }
            11 -> {
                // Gson here comes from the component's gson binding, and the HTTP client from
                // provider13 with its two interceptors.
                val gson = component.gson.get() as com.google.gson.Gson
                val okHttpClient = component.provider13.get() as OkHttpClient
                // Retrofit rejects a base URL whose path does not end in "/", so whatever
                // serverBaseUrl returns must keep that trailing slash.
                Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(serverBaseUrl("https://api.service.example/"))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
            }
            // A plain Gson with default settings, shared through the gson binding by Retrofit here
            // and by the breach repository in branch 64.
            12 -> GsonBuilder().create()
            // OkHttp runs application interceptors in the order they are added, so ApiInterceptor
            // sees each request first and the logger sees the request as ApiInterceptor left it.
            13 -> {
                val loggingInterceptor = component.provider14.get() as HttpLoggingInterceptor
                val apiInterceptor = ApiInterceptor(1)
                OkHttpClient.Builder()
                    .addInterceptor(apiInterceptor)
                    .addInterceptor(loggingInterceptor)
                    .build()
            }
            // Created with its default level, and no level is set anywhere here.
            14 -> HttpLoggingInterceptor()
            15 -> {
                // Combines settings, analytics and the campaign data of branch 5, so building it
                // can build the whole campaign chain.
                val settingsRepo = component.receiverFactory.get() as SettingsRepo
                val analytics = component.sessionRepo.get() as AnalyticsUtil
                val campaignDataManager = component.provider5.get() as CampaignDataManager
                PurchaseManager(settingsRepo, analytics, campaignDataManager)
            }
            // Each WorkerFactory branch differs only by the int passed alongside this provider;
            // the values 0 to 8 appear across nine branches.
            16 -> WorkerFactory(this, 1)
            17 -> {
                // The billingClient binding is cast to the SelbeRixDao, so that binding must yield
                // the DAO that branch 18 takes from the database.
                val selbeRixDao = component.billingClient.get() as app.selberix.SelbeRixDao
                val application = component.contextModule.application
                val packageManager = application.packageManager
                val analyticsUtil = component.sessionRepo.get() as AnalyticsUtil
                // At runtime the cast checks only that the value is a CompletableDeferred, because
                // the type argument is erased.
                val cloudScanClient = component.provider20.get() as CompletableDeferred<CloudScanClient>
                ScanManager(selbeRixDao, packageManager, analyticsUtil, cloudScanClient)
            }
            18 -> {
                // Reads the database from provider19 and asks it for the DAO; provider19 is
                // consulted on every call.
                val database = component.provider19.get() as AppDatabase
                database.selbeRixDao()
            }
            19 -> {
                val application = component.contextModule.application
                // Passes the application to AppDatabase.getInstance, so whether one database
                // object is shared depends on that method, not on this class.
                AppDatabase.getInstance(application)
            }
            20 -> {
                val application = component.contextModule.application
                // Created empty and returned at once, before the launched work below has run;
                // consumers must await it instead of reading a value directly.
                val cloudScanClient = CompletableDeferred<CloudScanClient>()
                // The client is created in the background and handed out as a deferred value.
                CoroutineScope(Dispatchers.IO).launch {
                    // The launched block passes its own scope and the same deferred to
                    // CloudScanInit, so the returned deferred and the one given to the initializer
                    // are one object.
                    CloudScanInit(application, cloudScanClient).invoke(this)
                }
                cloudScanClient
            }
            21 -> {
                val application = component.contextModule.application
                // Uses the protectionController binding as the antivirus settings repository of
                // branch 4, together with the main settings repository.
                val avSettingsRepo = component.protectionController.get() as AvSettingsRepository
                val settingsRepo = component.receiverFactory.get() as SettingsRepo
                SecurityNotifier(application, avSettingsRepo, settingsRepo)
            }
            22 -> WorkerFactory(this, 2)
            23 -> {
                val retrofit = component.provider11.get() as Retrofit
                // Shares the Retrofit instance of branch 11 with the device service, so both APIs
                // use the same base URL, client and Gson.
                retrofit.create(HibpApi::class.java)
            }
            24 -> {
                // The device repository of branch 9 and the FCM token store of branch 25 are both
                // needed, so this chain reaches down to the Retrofit client and the data store.
                val deviceService = component.provider9.get() as DeviceRepository
                val messagingSettingsRepo = component.provider25.get() as FcmTokenStore
                MessagingTokenManager(deviceService, messagingSettingsRepo)
            }
            25 -> {
                val application = component.contextModule.application
                val dataStoreManager = component.provider1.get() as DataStoreManager
                val settingsMigration = component.provider2.get() as SettingsMigration
                FcmTokenStore(application, dataStoreManager, settingsMigration)
            }
            26 -> {
                // The breach data source is the DAO that branch 27 takes from the database,
                // wrapped here by EmailCheckDao.
                val breachCheckResultDao = component.provider27.get() as app.breach.data.BreachDataSource
                EmailCheckDao(breachCheckResultDao)
            }
            27 -> {
                val database = component.provider19.get() as AppDatabase
                database.breachCheckResultDao()
            }
            28 -> WorkerFactory(this, 3)
            // Takes no arguments, so it has no dependency on the component at all.
            29 -> ScanModule.getScanOldDevice()
            // The chain goes 30 to 31 to 32: the cache listener needs the cache scanner, which
            // needs the application and the cache size reader.
            30 -> ScanModule.getScanCacheListener(component.provider31.get() as app.files.AppCacheScanner)
            31 -> {
                val application = component.contextModule.application
                ScanModule.getScanCacheCommand(application, component.provider32.get() as app.campaign.CacheSizeReader)
            }
            32 -> {
                val application = component.contextModule.application
                ScanModule.getCacheUtils(application)
            }
            33 -> WorkerFactory(this, 4)
            // Gathers five scanners from providers 35, 38, 39, 40 and 41; each of them is built on
            // the FileScanner of provider36, which in turn needs the directory provider of
            // provider37.
            34 -> ScanModule.getScanFinder(
                component.provider35.get() as app.files.UselessApksScanner,
                component.provider38.get() as app.files.DownloadedFilesScanner,
                component.provider39.get() as app.files.DuplicateFilesScanner,
                component.provider40.get() as app.files.LargeFilesScanner,
                component.provider41.get() as app.files.TempFileScanner
            )
            // Each get() of provider36 runs branch 36 again, so the five scanners of branch 34
            // each receive the FileScanner that their own get() call produced.
            35 -> ScanModule.provideApkFilesCommand(component.provider36.get() as app.scan6.FileScanner)
            36 -> ScanModule.getText(component.provider37.get() as app.dirs.FileDirectoryProvider)
            37 -> {
                val application = component.contextModule.application
                ScanModule.getScanSearch(application)
            }
            38 -> ScanModule.provideDownloadFolderCommand(component.provider36.get() as app.scan6.FileScanner)
            39 -> ScanModule.provideDuplicateFilesCommand(component.provider36.get() as app.scan6.FileScanner)
            40 -> ScanModule.provideLargeFilesCommand(component.provider36.get() as app.scan6.FileScanner)
            41 -> ScanModule.provideScanTempFilesCommand(component.provider36.get() as app.scan6.FileScanner)
            42 -> WorkerFactory(this, 5)
            // Receives only this provider, unlike WorkerFactory, which also takes an int.
            43 -> FeedbackRetryWorkerFactory(this)
            44 -> {
                val application = component.contextModule.application
                // Feedback storage and the Firestore holder come from providers 45 and 46; each is
                // built from the application alone.
                val repository = component.provider45.get() as FeedbackStore
                val firestoreManager = component.provider46.get() as FirestoreHolder
                FeedbackSubmitter(application, repository, firestoreManager)
            }
            45 -> {
                val application = component.contextModule.application
                FeedbackStore(application)
            }
            46 -> {
                val application = component.contextModule.application
                FirestoreHolder(application)
            }
            47 -> WorkerFactory(this, 6)
            48 -> WorkerFactory(this, 7)
            49 -> WorkerFactory(this, 8)
            50 -> WorkerFactory(this, 0)
            51 -> {
                val settingsRepo = component.receiverFactory.get() as SettingsRepo
                val analyticsUtil = component.sessionRepo.get() as AnalyticsUtil
                val avSettingsRepo = component.protectionController.get() as AvSettingsRepository
                val deviceNetworkService = component.provider10.get() as DeviceNetworkService
                // CoroutineScope adds a plain Job here, so a child that fails cancels this scope
                // and its other children; the scope is new on every get().
                val scope = CoroutineScope(Dispatchers.IO)
                SubscriptionManager(settingsRepo, avSettingsRepo, analyticsUtil, deviceNetworkService, scope)
            }
            52 -> {
                val application = component.contextModule.application
                val dataStoreManager = component.provider1.get() as DataStoreManager
                val settingsMigration = component.provider2.get() as SettingsMigration
                SecuritySettingsRepo(application, dataStoreManager, settingsMigration)
            }
            53 -> {
                val application = component.contextModule.application
                ScanModule.providePEncryptionHelper(application)
            }
            54 -> {
                val analyticsUtil = component.sessionRepo.get() as AnalyticsUtil
                val privacySettingsRepo = component.provider55.get() as SettingsStore
                val settingsRepo = component.receiverFactory.get() as SettingsRepo
                val application = component.contextModule.application
                // The serviceConfig binding must produce a CoroutineContext; the scope built from
                // it gets a plain Job only if that context has none.
                val coroutineContext = component.serviceConfig.get() as kotlin.coroutines.CoroutineContext
                val scope = CoroutineScope(coroutineContext)
                // The constructor order puts settingsRepo before the privacy settings store, the
                // reverse of the order they are fetched in.
                AdConfig(analyticsUtil, settingsRepo, privacySettingsRepo, application, scope)
            }
            55 -> {
                val application = component.contextModule.application
                val dataStoreManager = component.provider1.get() as DataStoreManager
                SettingsStore(application, dataStoreManager)
            }
            // Branch 56 returns a CoroutineContext, not a scope; with a SupervisorJob, a failing
            // child does not cancel its siblings or the parent job.
            56 -> Dispatchers.IO + SupervisorJob()
            57 -> {
                val application = component.contextModule.application
                // The SettingsRepo comes from the receiverFactory binding, the same binding branch
                // 0's repository is read through in other branches.
                ScanModule.providePToText(application, (component.receiverFactory.get() as SettingsRepo))
            }
            58 -> {
                // The preferenceStore binding must yield the PurchaseManager of branch 15; the
                // paywall also needs the connectivity monitor of branch 59.
                val purchaseManager = component.preferenceStore.get() as PurchaseManager
                val connectionObserver = component.provider59.get() as ConnectivityMonitor
                PaywallManager(purchaseManager, connectionObserver)
            }
            59 -> {
                val application = component.contextModule.application
                ConnectivityMonitor(application)
            }
            60 -> BusyCounter()
            61 -> {
                val avRepository = component.provider62.get() as repository.ScanRepository
                val application = component.contextModule.application
                // The analytics helper is read inline from sessionRepo, together with the scan
                // repository of branch 62.
                ScanModule.provideScanUseCase(avRepository, application, (component.sessionRepo.get() as AnalyticsUtil))
            }
            62 -> {
                val application = component.contextModule.application
                ScanModule.getScanRepository(application)
            }
            // Built on the DAO from the billingClient binding, the same object branch 17 uses.
            63 -> ScanModule.getScanDao((component.billingClient.get() as app.selberix.SelbeRixDao))
            64 -> {
                val breachSettingsRepo = component.provider65.get() as SettingsStateHolder
                val breachNetworkService = component.apiService.get() as HibpApi
                val settingsRepo = component.receiverFactory.get() as SettingsRepo
                val tokenManager = component.securityClient.get() as MessagingTokenManager
                val gson = component.gson.get() as com.google.gson.Gson
                val analyticsUtil = component.sessionRepo.get() as AnalyticsUtil
                // The constructor takes analytics before Gson, the reverse of the order they are
                // fetched in; the HTTP API comes from the apiService binding.
                BreachEmailRepository(breachSettingsRepo, breachNetworkService, settingsRepo, tokenManager, analyticsUtil, gson)
            }
            65 -> {
                val application = component.contextModule.application
                val dataStoreManager = component.provider1.get() as DataStoreManager
                val settingsMigration = component.provider2.get() as SettingsMigration
                SettingsStateHolder(application, dataStoreManager, settingsMigration)
            }
            66 -> {
                val database = component.provider19.get() as AppDatabase
                database.emailCheckDao()
            }
            67 -> {
                val application = component.contextModule.application
                // Building this repository builds the checker of branch 68, which pulls in
                // branches 69 to 75, so one get() here can construct most of the security graph.
                val networkSecurityChecker = component.provider68.get() as NetworkSecurityChecker
                val networkStatsCollector = component.provider76.get() as NetworkCallbackRegistrar
                val securityAuditSettingsRepo = component.taskScheduler.get() as SecuritySettingsRepo
                // The permission handler of branch 75 is fetched here and again inside branch 68,
                // so with this unscoped provider each of them gets its own instance.
                val permissionHandler = component.provider75.get() as SecurityAuditPermHandler
                NetworkSecurityRepository(
                    application,
                    networkSecurityChecker,
                    networkStatsCollector,
                    securityAuditSettingsRepo,
                    permissionHandler
                )
            }
            68 -> {
                val application = component.contextModule.application
                val securityIssueFactory = component.provider69.get() as SecurityItemFactory
                val trustLookWifiScanner = component.provider71.get() as WifiSecurityScanner
                val securityIssueRepo = component.provider73.get() as SecurityReporter
                val securityCheckerUtils = component.provider74.get() as SecurityCheckRunner
                // The permissionHelper binding is cast to BusyCounter, the type that branch 60
                // creates.
                val navigationService = component.permissionHelper.get() as BusyCounter
                val permissionHandler = component.provider75.get() as SecurityAuditPermHandler
                val subscriptionManager = component.analyticsSink.get() as SubscriptionManager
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
                val application = component.contextModule.application
                // The path builder from branch 70 needs only the application.
                val manufacturerUtils = component.provider70.get() as SettingsPathBuilder
                SecurityItemFactory(application, manufacturerUtils)
            }
            70 -> {
                val application = component.contextModule.application
                SettingsPathBuilder(application)
            }
            71 -> {
                // Cast to a nullable type because branch 72 returns null when the client cannot be
                // built; WifiSecurityScanner must therefore accept a missing client.
                val client = component.provider72.get() as WifiScanClient?
                val securityIssueFactory = component.provider69.get() as SecurityItemFactory
                val analyticsUtil = component.sessionRepo.get() as AnalyticsUtil
                // Each scanner gets its own scope on IO with a SupervisorJob, so one failed scan
                // job does not cancel the rest of that scanner's work.
                val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                WifiSecurityScanner(client, securityIssueFactory, analyticsUtil, scope)
            }
            72 -> {
                val application = component.contextModule.application
                val analyticsUtil = component.sessionRepo.get() as AnalyticsUtil
                // The scanner is optional: when it cannot be created the binding is null.
                try {
                    WifiScanClient.Builder(application).build()
                } catch (e: UnsatisfiedLinkError) {
                    // The details string joins three key=value fields, each ending in ";" except
                    // the last; for a device with two ABIs it reads
                    // native_lib_load_failed;device=M_X;android=R;abis=A,B.
                    val device = "device=${Build.MANUFACTURER}_${Build.MODEL};"
                    val android = "android=" + Build.VERSION.RELEASE + ";"
                    val abis = "abis=" + Build.SUPPORTED_ABIS.joinToString(",")
                    val details = "native_lib_load_failed;" + device + android + abis
                    Log.e("DI", "Failed to load native library for WifiScanClient", e)
                    analyticsUtil.logEvent("internal_error", details)
                    null
                } catch (e: Exception) {
                    analyticsUtil.logEvent("internal_error", "wifi_scan_init_failed: " + e.message)
                    Log.e("DI", "Failed to create WifiScanClient", e)
                    null
                }
            }
            // Takes no dependencies; the checker in branch 68 receives it through provider73.
            73 -> SecurityReporter()
            74 -> {
                val application = component.contextModule.application
                val securityIssueFactory = component.provider69.get() as SecurityItemFactory
                // Shares the item factory binding of branch 69 with the checker and with the WiFi
                // scanner.
                SecurityCheckRunner(application, securityIssueFactory)
            }
            75 -> {
                val application = component.contextModule.application
                // Reads the security settings through the taskScheduler binding, which must yield
                // the SecuritySettingsRepo that branch 52 builds.
                val securityAuditSettingsRepo = component.taskScheduler.get() as SecuritySettingsRepo
                SecurityAuditPermHandler(application, securityAuditSettingsRepo)
            }
            76 -> {
                val application = component.contextModule.application
                NetworkCallbackRegistrar(application)
            }
            77 -> {
                val application = component.contextModule.application
                // Delegates to ScanModule with the application only.
                ScanModule.provideWorkScheduler(application)
            }
            else -> throw AssertionError(providerId)
        }
    }
}
