/*
 * Builds objects for the dependency graph on demand. get() picks a construction recipe by group
 * and then by index, pulls each dependency from the owner component's provider fields, casts it to
 * the type the constructor needs and calls that constructor. Group 0 yields activity-scoped
 * managers built around the activity component's registry, and every other group value yields view
 * models. Each call constructs a new top-level object; whether its dependencies are shared depends
 * on the owner's providers. An index with no recipe in its group throws AssertionError, and a
 * provider that returns the wrong type fails its cast.
 */
package app.startup2

import app.facebook.FacebookActivationTracker
import app.ads2.AdRevenueTracker
import app.ads.AdManager
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.antivirus.ScanModule
import app.continuation.AvSettingsRepository
import app.continuation.ScanManager
import app.consent.AvOnboardingViewModel
import app.scan5.SelbeRixViewModel
import app.billing.PurchaseManager
import app.billing.SubscriptionManager
import breach2.BreachEmailRepository
import breach2.BreachNetworkRepository
import breach2.EmailCheckDao
import app.breach.BreachCheckViewModel
import app.theme.BreachDetailViewModel
import app.breach2.BreachCheckViewModel as BreachLookupViewModel
import app.breach.terms.BreachSettingsViewModel
import app.breach.ui.BreachViewModel
import app.cache.CacheCleanViewModel
import app.campaign.AdConfig
import app.campaign.CacheSizeReader
import app.campaign.CampaignDataManager
import app.campaign.ConnectivityMonitor
import app.campaign.ConsentManager
import app.cleaner.ScanProgressViewModel
import app.cleaner.ScanReviewViewModel
import app.screen.CleanerResultsViewModel
import app.dashboard.SecurityViewModel
import antivirus.service.AvDeletionService
import app.deviceapi.DeviceNetworkService
import ee.evralor.security.MainApplication
import app.feedback.FeedbackSubmitter
import app.junk.GroupedFileReviewViewModel
import java.util.Objects
import app.images.ImageDao
import app.selberix.SelbeRixDao
import ee.evralor.security.database.AppDatabase
import dagger.internal.Provider
import app.media2.JunkCleanerViewModel
import app.junk.scan.JunkScanViewModel
import kotlin.coroutines.CoroutineContext
import app.navigation2.NavigationViewModel
import app.scan.flow.NetworkSecurityRepository
import app.scan.flow.NetworkSecurityViewModel
import app.device.SecurityNotifier
import app.ui.style.OnboardingViewModel
import app.paywall.PaywallViewModel
import app.scanresults.ResultCache
import app.review.AppReviewViewModel
import antivirus.AvRtpViewModel
import app.scan2.ScanViewModel
import app.scan3.ScanViewModel as ScanHomeViewModel
import dagger.hilt.internal.GeneratedComponent
import app.security.SecuritySettingsRepo
import app.settings2.CacheStore
import app.settings2.SettingsStore
import app.settings.SettingsViewModel
import app.settings3.SettingsStateHolder
import app.storage.StorageViewModel
import app.analytics.AnalyticsUtil
import security.network.audit.DrasaTraViewModel
import androidx.work.WorkManager
import appuninstall.AppUninstallerViewModel

/**
 * owner supplies the shared providers and contextModule. factory must be a ClassNameAllowList for
 * group 0, and a ViewModelComponentImpl for view-model index 20. index picks the recipe inside the
 * group.
 */
class ComponentProvider(@JvmField val owner: AppComponent, @JvmField val factory: GeneratedComponent, @JvmField val index: Int, @JvmField val group: Int) : Provider<Any> {

	override fun get(): Any {
		// Only group 0 is tested, so groups 1, 2 and -1 all reach the view-model branch. For
		// example, group 5 with index 3 builds ScanViewModel.
		when (group) {
			// activity-scoped bindings
			0 -> {
				// The cast runs on every group-0 call before the index is checked, so a factory of
				// another type fails here even when the index is unknown.
				val activityComponent = factory as ClassNameAllowList
				when (index) {
					0 -> {
						val activityHost = activityComponent.registry
						// provider54 supplies AdConfig, analyticsSink supplies the
						// SubscriptionManager and provider57 supplies the AdRevenueTracker. The
						// registry of the activity component comes first.
						val adConfig: AdConfig = owner.provider54.get() as AdConfig
						val subscriptionManager: SubscriptionManager = owner.analyticsSink.get() as SubscriptionManager
						val adRevenueTracker: AdRevenueTracker = owner.provider57.get() as AdRevenueTracker
						return AdManager(activityHost, adConfig, subscriptionManager, adRevenueTracker)
					}
					1 -> {
						val activityHost = activityComponent.registry
						// receiverFactory supplies CacheStore, provider5 supplies
						// CampaignDataManager and sessionRepo supplies AnalyticsUtil. AdConfig
						// comes from provider54, as it does for index 0.
						val cacheStore: CacheStore = owner.receiverFactory.get() as CacheStore
						val campaignDataManager: CampaignDataManager = owner.provider5.get() as CampaignDataManager
						val analyticsUtil: AnalyticsUtil = owner.sessionRepo.get() as AnalyticsUtil
						val adConfig: AdConfig = owner.provider54.get() as AdConfig
						return ConsentManager(activityHost, cacheStore, campaignDataManager, analyticsUtil, adConfig)
					}
					else -> throw AssertionError(index)
				}
			}
			// view-model bindings
			else -> {
				when (index) {
					0 -> {
						// preferenceStore supplies PurchaseManager and provider59 supplies
						// ConnectivityMonitor. Indexes 5, 9 and 17 read the same connectivity
						// provider.
						val purchaseManager: PurchaseManager = owner.preferenceStore.get() as PurchaseManager
						val connectivityMonitor: ConnectivityMonitor = owner.provider59.get() as ConnectivityMonitor
						val analyticsUtil: AnalyticsUtil = owner.sessionRepo.get() as AnalyticsUtil
						// The application is checked with Objects.requireNonNull before being passed on, so a
						// missing application fails here rather than inside the view model.
						val application: MainApplication = owner.contextModule.application
						Objects.requireNonNull(application)
						return PaywallViewModel(purchaseManager, connectivityMonitor, analyticsUtil, application)
					}
					1 -> {
						// provider44 supplies the FeedbackSubmitter, and the CacheStore comes from
						// the same receiverFactory that the other recipes use.
						val feedbackSubmitter: FeedbackSubmitter = owner.provider44.get() as FeedbackSubmitter
						val cacheStore: CacheStore = owner.receiverFactory.get() as CacheStore
						val application: MainApplication = owner.contextModule.application
						Objects.requireNonNull(application)
						return AppReviewViewModel(feedbackSubmitter, cacheStore, application)
					}
					2 -> {
						// protectionController supplies AvSettingsRepository in every recipe that
						// needs one, including the inline read in index 20.
						val avSettingsRepository: AvSettingsRepository = owner.protectionController.get() as AvSettingsRepository
						val analyticsUtil: AnalyticsUtil = owner.sessionRepo.get() as AnalyticsUtil
						return AvOnboardingViewModel(avSettingsRepository, analyticsUtil)
					}
					3 -> {
						val scanManager: ScanManager = owner.provider17.get() as ScanManager
						// AvDeletionService is built here from the SelbeRixDao that billingClient
						// returns, so each ScanViewModel gets its own service and not one held by
						// a provider.
						val avDeletionService: AvDeletionService = AvDeletionService(owner.billingClient.get() as SelbeRixDao)
						val cacheStore: CacheStore = owner.receiverFactory.get() as CacheStore
						val securityNotifier: SecurityNotifier = owner.serviceStarter.get() as SecurityNotifier
						val avSettingsRepository: AvSettingsRepository = owner.protectionController.get() as AvSettingsRepository
						val analyticsUtil: AnalyticsUtil = owner.sessionRepo.get() as AnalyticsUtil
						val subscriptionManager: SubscriptionManager = owner.analyticsSink.get() as SubscriptionManager
						// Here the Application comes from
						// ScanModule.provideApplication(contextModule) and is typed as
						// Application, not MainApplication, and no requireNonNull runs on it.
						val application: Application = ScanModule.provideApplication(owner.contextModule)
						return ScanViewModel(scanManager, avDeletionService, cacheStore, securityNotifier, avSettingsRepository, analyticsUtil, subscriptionManager, application)
					}
					4 -> {
						val avSettingsRepository: AvSettingsRepository = owner.protectionController.get() as AvSettingsRepository
						val cacheStore: CacheStore = owner.receiverFactory.get() as CacheStore
						val analyticsUtil: AnalyticsUtil = owner.sessionRepo.get() as AnalyticsUtil
						val application: MainApplication = owner.contextModule.application
						Objects.requireNonNull(application)
						return AvRtpViewModel(avSettingsRepository, cacheStore, analyticsUtil, application)
					}
					5 -> {
						val scanManager: ScanManager = owner.provider17.get() as ScanManager
						val avSettingsRepository: AvSettingsRepository = owner.protectionController.get() as AvSettingsRepository
						val application: MainApplication = owner.contextModule.application
						Objects.requireNonNull(application)
						val subscriptionManager: SubscriptionManager = owner.analyticsSink.get() as SubscriptionManager
						val analyticsUtil: AnalyticsUtil = owner.sessionRepo.get() as AnalyticsUtil
						val connectivityMonitor: ConnectivityMonitor = owner.provider59.get() as ConnectivityMonitor
						// ScanHomeViewModel is the app.scan3 class imported under an alias. Its
						// arguments differ from index 3's, and their order here follows its
						// constructor.
						return ScanHomeViewModel(scanManager, avSettingsRepository, application, subscriptionManager, analyticsUtil, connectivityMonitor)
					}
					6 -> {
						val avSettingsRepository: AvSettingsRepository = owner.protectionController.get() as AvSettingsRepository
						val analyticsUtil: AnalyticsUtil = owner.sessionRepo.get() as AnalyticsUtil
						return SelbeRixViewModel(avSettingsRepository, analyticsUtil)
					}
					7 -> {
						// provider26 supplies EmailCheckDao, which indexes 7, 8, 14 and 17 share.
						val emailCheckDao: EmailCheckDao = owner.provider26.get() as EmailCheckDao
						return BreachDetailViewModel(emailCheckDao)
					}
					8 -> {
						val emailCheckDao: EmailCheckDao = owner.provider26.get() as EmailCheckDao
						// This BreachCheckViewModel is the app.breach class. Index 17 builds the
						// app.breach2 class, which is imported as BreachLookupViewModel.
						return BreachCheckViewModel(emailCheckDao)
					}
					9 -> {
						// provider64 supplies BreachEmailRepository, and indexes 22 and 23 use it
						// too.
						val breachEmailRepository: BreachEmailRepository = owner.provider64.get() as BreachEmailRepository
						val subscriptionManager: SubscriptionManager = owner.analyticsSink.get() as SubscriptionManager
						val analyticsUtil: AnalyticsUtil = owner.sessionRepo.get() as AnalyticsUtil
						val connectivityMonitor: ConnectivityMonitor = owner.provider59.get() as ConnectivityMonitor
						val application: MainApplication = owner.contextModule.application
						Objects.requireNonNull(application)
						return BreachViewModel(breachEmailRepository, subscriptionManager, analyticsUtil, connectivityMonitor, application)
					}
					10 -> {
						// provider65 supplies SettingsStateHolder, and index 19 reads the same
						// provider.
						val settingsStateHolder: SettingsStateHolder = owner.provider65.get() as SettingsStateHolder
						return BreachSettingsViewModel(settingsStateHolder)
					}
					11 -> {
						// provider29 supplies ResultCache and provider32 supplies CacheSizeReader.
						// ResultCache is also passed to indexes 15, 16 and 18.
						val resultCache: ResultCache = owner.provider29.get() as ResultCache
						val cacheSizeReader: CacheSizeReader = owner.provider32.get() as CacheSizeReader
						val application: MainApplication = owner.contextModule.application
						Objects.requireNonNull(application)
						val analyticsUtil: AnalyticsUtil = owner.sessionRepo.get() as AnalyticsUtil
						return CacheCleanViewModel(resultCache, cacheSizeReader, application, analyticsUtil)
					}
					12 -> {
						val cacheStore: CacheStore = owner.receiverFactory.get() as CacheStore
						val application: MainApplication = owner.contextModule.application
						Objects.requireNonNull(application)
						return CleanerResultsViewModel(application, cacheStore)
					}
					13 -> {
						val application: MainApplication = owner.contextModule.application
						Objects.requireNonNull(application)
						val cacheStore: CacheStore = owner.receiverFactory.get() as CacheStore
						val analyticsUtil: AnalyticsUtil = owner.sessionRepo.get() as AnalyticsUtil
						return ScanProgressViewModel(application, cacheStore, analyticsUtil)
					}
					14 -> {
						val cacheStore: CacheStore = owner.receiverFactory.get() as CacheStore
						// ImageDao is obtained by calling imageDao() on the AppDatabase that
						// provider19 returns, on every get(). Indexes 21 and 23 obtain it the same
						// way.
						val imageDao: ImageDao = (owner.provider19.get() as AppDatabase).imageDao()
						val emailCheckDao: EmailCheckDao = owner.provider26.get() as EmailCheckDao
						val scanManager: ScanManager = owner.provider17.get() as ScanManager
						// provider55 supplies SettingsStore, and provider67 on the next line
						// supplies NetworkSecurityRepository. Both are also used by later recipes.
						val settingsStore: SettingsStore = owner.provider55.get() as SettingsStore
						val networkSecurityRepository: NetworkSecurityRepository = owner.provider67.get() as NetworkSecurityRepository
						val application: MainApplication = owner.contextModule.application
						Objects.requireNonNull(application)
						return SecurityViewModel(cacheStore, imageDao, emailCheckDao, scanManager, settingsStore, networkSecurityRepository, application)
					}
					15 -> {
						val resultCache: ResultCache = owner.provider29.get() as ResultCache
						val analyticsUtil: AnalyticsUtil = owner.sessionRepo.get() as AnalyticsUtil
						return JunkCleanerViewModel(resultCache, analyticsUtil)
					}
					16 -> {
						val resultCache: ResultCache = owner.provider29.get() as ResultCache
						val analyticsUtil: AnalyticsUtil = owner.sessionRepo.get() as AnalyticsUtil
						return GroupedFileReviewViewModel(resultCache, analyticsUtil)
					}
					17 -> {
						// This repository comes from
						// AppComponent.createApiRepository(owner) instead of an owner
						// provider field.
						val breachNetworkRepository: BreachNetworkRepository = AppComponent.createApiRepository(owner)
						val emailCheckDao: EmailCheckDao = owner.provider26.get() as EmailCheckDao
						val analyticsUtil: AnalyticsUtil = owner.sessionRepo.get() as AnalyticsUtil
						val connectivityMonitor: ConnectivityMonitor = owner.provider59.get() as ConnectivityMonitor
						val cacheStore: CacheStore = owner.receiverFactory.get() as CacheStore
						val application: MainApplication = owner.contextModule.application
						Objects.requireNonNull(application)
						// The argument order follows BreachLookupViewModel's constructor:
						// repository, DAO, analytics, connectivity, cache and then application.
						return BreachLookupViewModel(breachNetworkRepository, emailCheckDao, analyticsUtil, connectivityMonitor, cacheStore, application)
					}
					18 -> {
						// provider77 supplies the WorkManager that the junk scan view model
						// receives as its first argument.
						val workManagerHelper: WorkManager = owner.provider77.get() as WorkManager
						val resultCache: ResultCache = owner.provider29.get() as ResultCache
						val analyticsUtil: AnalyticsUtil = owner.sessionRepo.get() as AnalyticsUtil
						return JunkScanViewModel(workManagerHelper, resultCache, analyticsUtil)
					}
					19 -> {
						val scanManager: ScanManager = owner.provider17.get() as ScanManager
						val avSettingsRepository: AvSettingsRepository = owner.protectionController.get() as AvSettingsRepository
						val settingsStateHolder: SettingsStateHolder = owner.provider65.get() as SettingsStateHolder
						val cacheStore: CacheStore = owner.receiverFactory.get() as CacheStore
						// serviceConfig supplies a CoroutineContext, which NavigationViewModel
						// receives as its last argument.
						val ioContext: CoroutineContext = owner.serviceConfig.get() as CoroutineContext
						return NavigationViewModel(scanManager, avSettingsRepository, settingsStateHolder, cacheStore, ioContext)
					}
					20 -> {
						val application: MainApplication = owner.contextModule.application
						Objects.requireNonNull(application)
						val networkSecurityRepository: NetworkSecurityRepository = owner.provider67.get() as NetworkSecurityRepository
						// taskScheduler supplies SecuritySettingsRepo and serviceStarter supplies
						// SecurityNotifier, as they do in indexes 3 and 22.
						val securitySettingsRepo: SecuritySettingsRepo = owner.taskScheduler.get() as SecuritySettingsRepo
						val subscriptionManager: SubscriptionManager = owner.analyticsSink.get() as SubscriptionManager
						val securityNotifier: SecurityNotifier = owner.serviceStarter.get() as SecurityNotifier
						val cacheStore: CacheStore = owner.receiverFactory.get() as CacheStore
						// Only this recipe needs a SavedStateHandle. It is read from factory cast
						// to ViewModelComponentImpl, and a factory of any other type makes this
						// cast throw.
						val savedStateHandle: SavedStateHandle = (factory as ViewModelComponentImpl).savedStateHandle
						// AvSettingsRepository is fetched inline as the eighth and last argument,
						// after the SavedStateHandle.
						return NetworkSecurityViewModel(application, networkSecurityRepository, securitySettingsRepo, subscriptionManager, securityNotifier, cacheStore, savedStateHandle, owner.protectionController.get() as AvSettingsRepository)
					}
					21 -> {
						val application: MainApplication = owner.contextModule.application
						Objects.requireNonNull(application)
						val cacheStore: CacheStore = owner.receiverFactory.get() as CacheStore
						val imageDao: ImageDao = (owner.provider19.get() as AppDatabase).imageDao()
						return ScanReviewViewModel(application, cacheStore, imageDao)
					}
					22 -> {
						val avSettingsRepository: AvSettingsRepository = owner.protectionController.get() as AvSettingsRepository
						val securitySettingsRepo: SecuritySettingsRepo = owner.taskScheduler.get() as SecuritySettingsRepo
						val breachEmailRepository: BreachEmailRepository = owner.provider64.get() as BreachEmailRepository
						val subscriptionManager: SubscriptionManager = owner.analyticsSink.get() as SubscriptionManager
						val networkSecurityRepository: NetworkSecurityRepository = owner.provider67.get() as NetworkSecurityRepository
						// taskScheduler is read a second time, and the two results go to
						// DrasaTraViewModel as its second and sixth arguments.
						val securitySettingsRepo2: SecuritySettingsRepo = owner.taskScheduler.get() as SecuritySettingsRepo
						return DrasaTraViewModel(avSettingsRepository, securitySettingsRepo, breachEmailRepository, subscriptionManager, networkSecurityRepository, securitySettingsRepo2)
					}
					23 -> {
						val cacheStore: CacheStore = owner.receiverFactory.get() as CacheStore
						// provider10 supplies DeviceNetworkService, and provider53 further down
						// supplies the activation tracker.
						val deviceNetworkService: DeviceNetworkService = owner.provider10.get() as DeviceNetworkService
						val application: MainApplication = owner.contextModule.application
						Objects.requireNonNull(application)
						val subscriptionManager: SubscriptionManager = owner.analyticsSink.get() as SubscriptionManager
						val breachEmailRepository: BreachEmailRepository = owner.provider64.get() as BreachEmailRepository
						val settingsStore: SettingsStore = owner.provider55.get() as SettingsStore
						val analyticsUtil: AnalyticsUtil = owner.sessionRepo.get() as AnalyticsUtil
						val campaignDataManager: CampaignDataManager = owner.provider5.get() as CampaignDataManager
						val imageDao: ImageDao = (owner.provider19.get() as AppDatabase).imageDao()
						val facebookActivationTracker: FacebookActivationTracker = owner.provider53.get() as FacebookActivationTracker
						// The ten arguments are, in order: cache, device network service,
						// application, subscription, breach repository, settings store, analytics,
						// campaign data, image DAO and activation tracker.
						return SettingsViewModel(cacheStore, deviceNetworkService, application, subscriptionManager, breachEmailRepository, settingsStore, analyticsUtil, campaignDataManager, imageDao, facebookActivationTracker)
					}
					24 -> {
						val application: MainApplication = owner.contextModule.application
						Objects.requireNonNull(application)
						// StorageViewModel needs only the application, which is still checked for
						// null first.
						return StorageViewModel(application)
					}
					25 -> {
						val application: MainApplication = owner.contextModule.application
						Objects.requireNonNull(application)
						val cacheStore: CacheStore = owner.receiverFactory.get() as CacheStore
						val settingsStore: SettingsStore = owner.provider55.get() as SettingsStore
						return OnboardingViewModel(application, cacheStore, settingsStore)
					}
					26 -> {
						val application: MainApplication = owner.contextModule.application
						Objects.requireNonNull(application)
						val analyticsUtil: AnalyticsUtil = owner.sessionRepo.get() as AnalyticsUtil
						// The application is wrapped in a new app.common.AppComponent, a different
						// class from the owner's AppComponent type, and the second constructor
						// argument is passed as null.
						return AppUninstallerViewModel(app.common.AppComponent(application), null, analyticsUtil)
					}
					else -> throw AssertionError(index)
				}
			}
		}
	}
}
