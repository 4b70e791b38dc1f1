/*
 * Acts as an activity-level component. It holds the app component, the retained component and the
 * activity, keeps two lazily built single-instance providers, and supplies Hilt's view model
 * factory wiring. getViewModelKeys lists the fully qualified names of the available view models
 * and returns them as a class-keyed map. getHiltInternalFactoryFactory pairs that map with a new
 * view model component builder made from the same two components.
 */
package app.startup2;

import com.google.common.collect.ImmutableMap;


public final class ClassNameAllowList implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.internal.GeneratedComponent, MainActivityComponent, ActivityComponent {

    public final AppComponent appComponent;

    public final ComponentProvider2 componentHolder;
    public final androidx.activity.ComponentActivity registry;

    public final dagger.internal.Provider lazyFirst;
    public final dagger.internal.Provider lazySecond;

    public ClassNameAllowList(AppComponent appComponent, ComponentProvider2 componentHolder, androidx.activity.ComponentActivity registry) {
        this.appComponent = appComponent;
        this.componentHolder = componentHolder;
        this.registry = registry;
        // DoubleCheck.provider makes each wrapped provider build its object once, on the first
        // get, and return that object on later calls. The two providers differ only in the third
        // constructor argument, 0 versus 1.
        this.lazyFirst = dagger.internal.DoubleCheck.provider(new ComponentProvider(appComponent, this, 0, 0));
        this.lazySecond = dagger.internal.DoubleCheck.provider(new ComponentProvider(appComponent, this, 1, 0));
    }

    /**
     * Maps each listed class-name key to true.
     */
    public final java.util.Map<Class<?>, Boolean> getViewModelKeys() {
        // 27 is the number of entries below: 26 listed directly plus the uninstaller entry.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(27);

        builder.put("app.paywall.PaywallViewModel", true);
        builder.put("app.review.AppReviewViewModel", true);
        builder.put("app.consent.AvOnboardingViewModel", true);
        builder.put("app.scan2.ScanViewModel", true);
        builder.put("antivirus.AvRtpViewModel", true);
        builder.put("app.scan3.ScanViewModel", true);
        builder.put("app.scan5.SelbeRixViewModel", true);
        builder.put("app.theme.BreachDetailViewModel", true);
        builder.put("app.breach.BreachCheckViewModel", true);
        builder.put("app.breach.ui.BreachViewModel", true);
        builder.put("app.breach.terms.BreachSettingsViewModel", true);
        builder.put("app.cache.CacheCleanViewModel", true);
        builder.put("app.screen.CleanerResultsViewModel", true);
        builder.put("app.cleaner.ScanProgressViewModel", true);
        builder.put("app.dashboard.SecurityViewModel", true);
        builder.put("app.media2.JunkCleanerViewModel", true);
        builder.put("app.junk.GroupedFileReviewViewModel", true);
        builder.put("app.breach2.BreachCheckViewModel", true);
        builder.put("app.junk.scan.JunkScanViewModel", true);
        builder.put("app.navigation2.NavigationViewModel", true);
        builder.put("app.scan.flow.NetworkSecurityViewModel", true);
        builder.put("app.cleaner.ScanReviewViewModel", true);
        builder.put("security.network.audit.DrasaTraViewModel", true);
        builder.put("app.settings.SettingsViewModel", true);
        builder.put("app.storage.StorageViewModel", true);
        builder.put("app.ui.style.OnboardingViewModel", true);
        // The app uninstaller's view model (im.j in the build this was read from).
        builder.put("appuninstall.AppUninstallerViewModel", true);
        // buildOrThrow throws IllegalArgumentException if a name appears twice, so adding a
        // duplicate entry fails here at runtime. Equal simple names in different packages, such as
        // the two BreachCheckViewModel entries, are distinct keys.
        ImmutableMap<String, Boolean> map = builder.buildOrThrow();

        // LazyClassKeyMap serves the name-keyed map under Class keys and matches a lookup class by
        // its name, so the listed classes need not be loaded to build the map.
        return dagger.internal.LazyClassKeyMap.of(map);
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Both the key map and the builder are rebuilt on every call; nothing here is cached.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.appComponent, this.componentHolder));
    }

    @Override
    public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(this.appComponent, this.componentHolder);
    }
}
