/*
 * Builds the application-wide object graph from an ApplicationContextModule. The constructor fills
 * one provider field per binding id from 0 to 77, and every other method reads those fields.
 * createApiRepository, injectBootReceiver and injectMainApplication call get() on fields and cast
 * each result to the type its consumer expects. workerFactories hands ten SingleCheck-cached
 * providers to Hilt's worker factory by worker class name. Activity-retained and service
 * components start here through retainedComponentBuilder and serviceComponentBuilder, each built
 * around this component.
 */
package app.startup2;

import com.google.gson.Gson;

import ea.BootReceiverInjection;
import ee.evralor.security.background.BootReceiver;
import app.quaberex.api.HibpApi;
import app.settings2.SettingsRepo;
import breach2.BreachNetworkRepository;
import hi.Bindings;
import app.continuation.AvSettingsRepository;
import app.billing.SubscriptionManager;
import dagger.internal.Provider;
import app.device.SecurityNotifier;
import app.messaging2.MessagingTokenManager;
import app.security.SecuritySettingsRepo;
import java.util.Map;
import com.google.common.collect.ImmutableMap;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;
import app.billing.PurchaseManager;
import app.campaign.CampaignDataManager;
import app.device.DeviceRepository;
import app.facebook.FacebookActivationTracker;
import app.feedback.FeedbackSubmitter;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import ee.evralor.security.MainApplication;

/**
 * Root dependency graph. Each binding is served through a {@link SwitchingProvider} keyed by its id.
 */
public final class AppComponent implements dagger.hilt.components.SingletonComponent, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, TagInterface, boot.restart.BootReceiverInjector {
    /**
     * Self-reference kept alongside the providers; it is the same object as this.
     */
    public final AppComponent component = this;
    public final dagger.hilt.android.internal.modules.ApplicationContextModule contextModule;
    public final Provider provider1;
    public final Provider provider2;
    /**
     * Id 3; MainActivityInjector casts its value to AnalyticsUtil.
     */
    public final Provider sessionRepo;
    public final Provider receiverFactory;
    /**
     * Id 4; injectBootReceiver and injectMainApplication both cast its value to
     * AvSettingsRepository.
     */
    public final Provider protectionController;
    public final Provider provider7;
    public final Provider provider6;
    public final Provider provider8;
    /**
     * Id 5; read as CampaignDataManager by injectMainApplication.
     */
    public final Provider provider5;
    /**
     * Id 12; read as Gson, the second argument of BreachNetworkRepository in createApiRepository.
     */
    public final Provider gson;
    public final Provider provider14;
    public final Provider provider13;
    public final Provider provider11;
    public final Provider provider10;
    /**
     * Id 9; read as DeviceRepository for the application's deviceService field.
     */
    public final Provider provider9;
    /**
     * Id 15; read as PurchaseManager both by injectMainApplication and by MainActivityInjector.
     */
    public final Provider preferenceStore;
    public final Provider provider19;
    public final Provider billingClient;
    public final Provider provider20;
    public final Provider provider17;
    /**
     * Id 21; read as SecurityNotifier and injected into the boot receiver and the application
     * alike.
     */
    public final Provider serviceStarter;
    /**
     * Id 16, cached by SingleCheck; the worker map serves it for SelbeRixWorker.
     */
    public final Provider provider16;
    /**
     * Id 23; read as HibpApi, the first argument of BreachNetworkRepository.
     */
    public final Provider apiService;
    public final Provider provider25;
    public final Provider securityClient;
    public final Provider provider27;
    public final Provider provider26;
    public final Provider provider22;
    public final Provider provider29;
    public final Provider provider32;
    public final Provider provider31;
    public final Provider provider30;
    public final Provider provider28;
    public final Provider provider37;
    public final Provider provider36;
    public final Provider provider35;
    public final Provider provider38;
    public final Provider provider39;
    public final Provider provider40;
    public final Provider provider41;
    public final Provider provider34;
    public final Provider provider33;
    public final Provider provider42;
    public final Provider provider45;
    public final Provider provider46;
    /**
     * Id 44, DoubleCheck-cached; read as FeedbackSubmitter by injectMainApplication, so repeated
     * injections receive one instance.
     */
    public final Provider provider44;
    /**
     * Id 43; the worker map serves it for FeedbackRetryWorker.
     */
    public final Provider provider43;
    public final Provider provider47;
    public final Provider provider48;
    public final Provider provider49;
    public final Provider provider50;
    public final Provider analyticsSink;
    /**
     * Id 52; read as SecuritySettingsRepo by both injectBootReceiver and injectMainApplication.
     */
    public final Provider taskScheduler;
    /**
     * Id 53; read as FacebookActivationTracker for the application.
     */
    public final Provider provider53;
    public final Provider provider55;
    /**
     * Id 56; MainActivityInjector casts its value to a CoroutineContext and stores it on the
     * activity.
     */
    public final Provider serviceConfig;
    public final Provider provider54;
    public final Provider provider57;
    public final Provider provider59;
    /**
     * Id 58; MainActivityInjector reads it as PaywallManager.
     */
    public final Provider eventBus;
    /**
     * Id 60; MainActivityInjector reads it as BusyCounter.
     */
    public final Provider permissionHelper;
    public final Provider provider62;
    /**
     * This is the only field typed SwitchingProvider and the only SwitchingProvider left
     * unwrapped, so no SingleCheck or DoubleCheck caching sits in front of id 61.
     */
    public final SwitchingProvider provider61;
    public final Provider provider63;
    public final Provider provider65;
    public final Provider provider64;
    public final Provider provider66;
    public final Provider provider70;
    public final Provider provider69;
    public final Provider provider72;
    public final Provider provider71;
    public final Provider provider73;
    public final Provider provider74;
    public final Provider provider75;
    public final Provider provider68;
    public final Provider provider76;
    public final Provider provider67;
    public final Provider provider77;

    /**
     * Each provider receives this before all fields are assigned, so later fields are still null
     * while the constructor runs; no provider's get() may be called from inside it.
     */
    public AppComponent(dagger.hilt.android.internal.modules.ApplicationContextModule contextModule) {
        this.contextModule = contextModule;
        // Plain Bindings.provider fields and those passed through SingleCheck.provider or DoubleCheck.provider are built
        // differently; keep a binding's form when renumbering or moving it.
        this.provider1 = Bindings.provider(this, 1);
        this.provider2 = Bindings.provider(this, 2);
        this.sessionRepo = Bindings.provider(this, 3);
        // Id 0 is stored as receiverFactory but is read as a SettingsRepo by createApiRepository,
        // injectBootReceiver and MainActivityInjector. Likewise securityClient (24) is read as a
        // MessagingTokenManager, analyticsSink (51) as a SubscriptionManager and billingClient (18) as a
        // SelbeRixDao. Changing what an id produces breaks those casts at run time.
        this.receiverFactory = Bindings.provider(this, 0);
        this.protectionController = Bindings.provider(this, 4);
        this.provider7 = Bindings.provider(this, 7);
        this.provider6 = Bindings.provider(this, 6);
        this.provider8 = Bindings.provider(this, 8);
        this.provider5 = Bindings.provider(this, 5);
        this.gson = Bindings.provider(this, 12);
        this.provider14 = Bindings.provider(this, 14);
        this.provider13 = Bindings.provider(this, 13);
        this.provider11 = Bindings.provider(this, 11);
        this.provider10 = Bindings.provider(this, 10);
        this.provider9 = Bindings.provider(this, 9);
        this.preferenceStore = Bindings.provider(this, 15);
        this.provider19 = Bindings.provider(this, 19);
        this.billingClient = Bindings.provider(this, 18);
        this.provider20 = Bindings.provider(this, 20);
        this.provider17 = Bindings.provider(this, 17);
        this.serviceStarter = Bindings.provider(this, 21);
        // From id 16 on, many bindings are new SwitchingProvider instances passed through one of
        // two wrappers: SingleCheck.provider for 16, 22, 28, 33, 42, 43 and 47 to 50, and DoubleCheck.provider for 26, 27,
        // 29 to 32, 34 to 41, 44 to 46, 67, 76 and 77.
        this.provider16 = dagger.internal.SingleCheck.provider(new SwitchingProvider(this, 16));
        this.apiService = Bindings.provider(this, 23);
        this.provider25 = Bindings.provider(this, 25);
        this.securityClient = Bindings.provider(this, 24);
        // DoubleCheck caches the first value under a lock with double-checked locking, so every
        // get() from any thread returns one instance. SingleCheck caches without locking, so
        // racing first calls may build more than one instance before a single value sticks.
        this.provider27 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 27));
        this.provider26 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 26));
        this.provider22 = dagger.internal.SingleCheck.provider(new SwitchingProvider(this, 22));
        this.provider29 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 29));
        this.provider32 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 32));
        this.provider31 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 31));
        this.provider30 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 30));
        this.provider28 = dagger.internal.SingleCheck.provider(new SwitchingProvider(this, 28));
        this.provider37 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 37));
        this.provider36 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 36));
        this.provider35 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 35));
        this.provider38 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 38));
        this.provider39 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 39));
        this.provider40 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 40));
        this.provider41 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 41));
        this.provider34 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 34));
        this.provider33 = dagger.internal.SingleCheck.provider(new SwitchingProvider(this, 33));
        this.provider42 = dagger.internal.SingleCheck.provider(new SwitchingProvider(this, 42));
        this.provider45 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 45));
        this.provider46 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 46));
        this.provider44 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 44));
        this.provider43 = dagger.internal.SingleCheck.provider(new SwitchingProvider(this, 43));
        this.provider47 = dagger.internal.SingleCheck.provider(new SwitchingProvider(this, 47));
        this.provider48 = dagger.internal.SingleCheck.provider(new SwitchingProvider(this, 48));
        this.provider49 = dagger.internal.SingleCheck.provider(new SwitchingProvider(this, 49));
        this.provider50 = dagger.internal.SingleCheck.provider(new SwitchingProvider(this, 50));
        this.analyticsSink = Bindings.provider(this, 51);
        this.taskScheduler = Bindings.provider(this, 52);
        this.provider53 = Bindings.provider(this, 53);
        this.provider55 = Bindings.provider(this, 55);
        this.serviceConfig = Bindings.provider(this, 56);
        this.provider54 = Bindings.provider(this, 54);
        this.provider57 = Bindings.provider(this, 57);
        this.provider59 = Bindings.provider(this, 59);
        this.eventBus = Bindings.provider(this, 58);
        this.permissionHelper = Bindings.provider(this, 60);
        this.provider62 = Bindings.provider(this, 62);
        this.provider61 = new SwitchingProvider(this, 61);
        this.provider63 = Bindings.provider(this, 63);
        this.provider65 = Bindings.provider(this, 65);
        this.provider64 = Bindings.provider(this, 64);
        this.provider66 = Bindings.provider(this, 66);
        this.provider70 = Bindings.provider(this, 70);
        this.provider69 = Bindings.provider(this, 69);
        this.provider72 = Bindings.provider(this, 72);
        this.provider71 = Bindings.provider(this, 71);
        this.provider73 = Bindings.provider(this, 73);
        this.provider74 = Bindings.provider(this, 74);
        this.provider75 = Bindings.provider(this, 75);
        this.provider68 = Bindings.provider(this, 68);
        // DoubleCheck defers building until the first get(). The position of these three lines
        // after id 68 only sets when each wrapper object is made, not when its value is built.
        this.provider76 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 76));
        this.provider67 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 67));
        this.provider77 = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 77));
    }

    /**
     * Every call builds a new BreachNetworkRepository from four bindings. Argument order must match the
     * BreachNetworkRepository constructor: the service, Gson, then id 24 as the MessagingTokenManager and id 0
     * as the SettingsRepo.
     */
    public static BreachNetworkRepository createApiRepository(AppComponent appComponent) {
        // Ids 23 and 12 supply the HibpApi and the Gson. Nothing caches the result, so each call
        // returns a distinct repository object.
        return new BreachNetworkRepository(
                (HibpApi) appComponent.apiService.get(),
                (Gson) appComponent.gson.get(),
                (MessagingTokenManager) appComponent.securityClient.get(),
                (SettingsRepo) appComponent.receiverFactory.get()
        );
    }

    /**
     * Sets five receiver fields through BootReceiverInjection. It uses the same ids (4, 0, 52, 51,
     * 21) that injectMainApplication uses for the same types, so the receiver and the application
     * get the same objects wherever those providers cache. A cast throws ClassCastException if an
     * id starts producing another type.
     */
    public final void injectBootReceiver(BootReceiver bootReceiver) {
        BootReceiverInjection.injectProtectionController(bootReceiver, (AvSettingsRepository) protectionController.get());
        BootReceiverInjection.injectSettingsStore(bootReceiver, (SettingsRepo) receiverFactory.get());
        BootReceiverInjection.injectTaskScheduler(bootReceiver, (SecuritySettingsRepo) taskScheduler.get());
        BootReceiverInjection.injectAdsConfig(bootReceiver, (SubscriptionManager) analyticsSink.get());
        BootReceiverInjection.injectServiceStarter(bootReceiver, (SecurityNotifier) serviceStarter.get());
    }

    /**
     * Fills the @Inject fields of the application, one get() per field; the worker factory reads
     * the component's worker map.
     */
    public final void injectMainApplication(MainApplication mainApplication) {
        mainApplication.settingsRepo = (SettingsRepo) receiverFactory.get();
        mainApplication.avSettingsRepo = (AvSettingsRepository) protectionController.get();
        mainApplication.campaignDataManager = (CampaignDataManager) provider5.get();
        mainApplication.appNotificationManager = (SecurityNotifier) serviceStarter.get();
        mainApplication.purchaseManager = (PurchaseManager) preferenceStore.get();
        // A new worker factory is built on each call from a freshly built worker map. The map's
        // values are the SingleCheck providers, so the assisted factories behind it stay shared
        // between calls.
        mainApplication.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories());
        mainApplication.subscriptionManager = (SubscriptionManager) analyticsSink.get();
        mainApplication.feedbackSubmitter = (FeedbackSubmitter) provider44.get();
        mainApplication.securityAuditSettingsRepo = (SecuritySettingsRepo) taskScheduler.get();
        mainApplication.deviceService = (DeviceRepository) provider9.get();
        mainApplication.facebookTrackingManager = (FacebookActivationTracker) provider53.get();
    }

    /**
     * The assisted worker factories by worker class name, as HiltWorkerFactory reads them.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories() {
        // builderWithExpectedSize(10) matches the ten entries. buildOrThrow throws
        // IllegalArgumentException if two entries share a key, so a repeated worker name fails on
        // the first call. Entries are ordered by key, and every value is a SingleCheck-wrapped
        // provider; the raw Provider casts let dagger providers fill the javax-typed map. A worker
        // class that is renamed or moved finds no entry here unless its key string changes with
        // it.
        return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>builderWithExpectedSize(10)
                .put("ee.evralor.components.reviewmodule.FeedbackRetryWorker", (Provider) provider43)
                .put("ee.evralor.security.features.av.workers.SelbeRixWorker", (Provider) provider16)
                .put("ee.evralor.security.features.hibp.workers.BreachDataDownloadWorker", (Provider) provider22)
                .put("ee.evralor.security.features.junk.workers.CacheScanWorker", (Provider) provider28)
                .put("ee.evralor.security.features.junk.workers.DownloadedFilesScanWorker", (Provider) provider33)
                .put("ee.evralor.security.features.junk.workers.DuplicateFilesScanWorker", (Provider) provider42)
                .put("ee.evralor.security.features.junk.workers.LargeFilesScanWorker", (Provider) provider47)
                .put("ee.evralor.security.features.junk.workers.ScanApkFilesWorker", (Provider) provider49)
                .put("ee.evralor.security.features.junk.workers.TemporaryFilesScanWorker", (Provider) provider50)
                .put("ee.evralor.security.features.settings.workers.NotificationWorker", (Provider) provider48)
                .buildOrThrow();
    }

    /**
     * Each call returns a new builder bound to this component; Hilt asks for one whenever an
     * activity-retained component is needed.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentBuilder(this);
    }

    /**
     * Services follow the same pattern: a new builder per call, bound to this component.
     */
    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilderImpl(this);
    }
}
