/*
 * Hilt view-model component tied to one SavedStateHandle. The constructor creates 27
 * ComponentProvider objects with ids 0 to 26, and getHiltViewModelMap pairs each with a view-model
 * class name so HiltViewModelFactory can find the provider for a requested class. Every provider
 * receives both the application component and this component, so it has a path to application
 * bindings and to the handle stored here. The assisted map is empty, so no view model here is
 * built through an assisted factory.
 */
package app.startup2;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponentImpl implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
  /**
   * Application component handed to every ComponentProvider built below.
   */
  public final AppComponent parent;
  /**
   * Handle passed in for this component; ComponentProviders can reach it through the component
   * reference they receive.
   */
  public final SavedStateHandle savedStateHandle;
  public final ComponentProvider provider0;
  public final ComponentProvider provider1;
  public final ComponentProvider provider2;
  public final ComponentProvider provider3;
  public final ComponentProvider provider4;
  public final ComponentProvider provider5;
  public final ComponentProvider provider6;
  public final ComponentProvider provider7;
  public final ComponentProvider provider8;
  public final ComponentProvider provider9;
  public final ComponentProvider provider10;
  public final ComponentProvider provider11;
  public final ComponentProvider provider12;
  public final ComponentProvider provider13;
  public final ComponentProvider provider14;
  public final ComponentProvider provider15;
  public final ComponentProvider provider16;
  public final ComponentProvider provider17;
  public final ComponentProvider provider18;
  public final ComponentProvider provider19;
  public final ComponentProvider provider20;
  public final ComponentProvider provider21;
  public final ComponentProvider provider22;
  public final ComponentProvider provider23;
  public final ComponentProvider provider24;
  public final ComponentProvider provider25;
  public final ComponentProvider provider26;

  /**
   * All 27 providers are created eagerly, each with its position as id and the same last argument
   * 1. Unlike many bindings in AppComponent, none is wrapped in SingleCheck or DoubleCheck.
   */
  public ViewModelComponentImpl(AppComponent parent,
      ComponentProvider2 activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
    this.parent = parent;

    this.savedStateHandle = savedStateHandleParam;
    // Id i goes with field provider i and with the i-th key in getHiltViewModelMap, so an id and
    // its key must move together when a view model is added or removed.
    this.provider0 = new ComponentProvider(parent, this, 0, 1);
    this.provider1 = new ComponentProvider(parent, this, 1, 1);
    this.provider2 = new ComponentProvider(parent, this, 2, 1);
    this.provider3 = new ComponentProvider(parent, this, 3, 1);
    this.provider4 = new ComponentProvider(parent, this, 4, 1);
    this.provider5 = new ComponentProvider(parent, this, 5, 1);
    this.provider6 = new ComponentProvider(parent, this, 6, 1);
    this.provider7 = new ComponentProvider(parent, this, 7, 1);
    this.provider8 = new ComponentProvider(parent, this, 8, 1);
    this.provider9 = new ComponentProvider(parent, this, 9, 1);
    this.provider10 = new ComponentProvider(parent, this, 10, 1);
    this.provider11 = new ComponentProvider(parent, this, 11, 1);
    this.provider12 = new ComponentProvider(parent, this, 12, 1);
    this.provider13 = new ComponentProvider(parent, this, 13, 1);
    this.provider14 = new ComponentProvider(parent, this, 14, 1);
    this.provider15 = new ComponentProvider(parent, this, 15, 1);
    this.provider16 = new ComponentProvider(parent, this, 16, 1);
    this.provider17 = new ComponentProvider(parent, this, 17, 1);
    this.provider18 = new ComponentProvider(parent, this, 18, 1);
    this.provider19 = new ComponentProvider(parent, this, 19, 1);
    this.provider20 = new ComponentProvider(parent, this, 20, 1);
    this.provider21 = new ComponentProvider(parent, this, 21, 1);
    this.provider22 = new ComponentProvider(parent, this, 22, 1);
    this.provider23 = new ComponentProvider(parent, this, 23, 1);
    this.provider24 = new ComponentProvider(parent, this, 24, 1);
    this.provider25 = new ComponentProvider(parent, this, 25, 1);
    // Id 26, the last, backs AppUninstallerViewModel. A new view model needs a new field, the next
    // id here, a matching key in the map and a raised expected size.
    this.provider26 = new ComponentProvider(parent, this, 26, 1);
  }

  /**
   * The view-model providers by view-model class name, the keys of
   * ClassNameAllowList.getViewModelKeys().
   */
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
    // LazyClassKeyMap keeps the keys as strings and matches a Class by its name, so view-model
    // classes are not loaded just to build the map. The expected size of 27 equals the entry
    // count. buildOrThrow throws IllegalArgumentException on a repeated key; the two ScanViewModel
    // entries and the two BreachCheckViewModel entries coexist only because their packages differ.
    // A key that no longer matches a class name finds no provider.
    return dagger.internal.LazyClassKeyMap.of(com.google.common.collect.ImmutableMap.<String, javax.inject.Provider<androidx.lifecycle.ViewModel>>builderWithExpectedSize(27)
        .put("app.paywall.PaywallViewModel", (dagger.internal.Provider) provider0)
        .put("app.review.AppReviewViewModel", (dagger.internal.Provider) provider1)
        .put("app.consent.AvOnboardingViewModel", (dagger.internal.Provider) provider2)
        .put("app.scan2.ScanViewModel", (dagger.internal.Provider) provider3)
        .put("antivirus.AvRtpViewModel", (dagger.internal.Provider) provider4)
        .put("app.scan3.ScanViewModel", (dagger.internal.Provider) provider5)
        .put("app.scan5.SelbeRixViewModel", (dagger.internal.Provider) provider6)
        .put("app.theme.BreachDetailViewModel", (dagger.internal.Provider) provider7)
        .put("app.breach.BreachCheckViewModel", (dagger.internal.Provider) provider8)
        .put("app.breach.ui.BreachViewModel", (dagger.internal.Provider) provider9)
        .put("app.breach.terms.BreachSettingsViewModel", (dagger.internal.Provider) provider10)
        .put("app.cache.CacheCleanViewModel", (dagger.internal.Provider) provider11)
        .put("app.screen.CleanerResultsViewModel", (dagger.internal.Provider) provider12)
        .put("app.cleaner.ScanProgressViewModel", (dagger.internal.Provider) provider13)
        .put("app.dashboard.SecurityViewModel", (dagger.internal.Provider) provider14)
        .put("app.media2.JunkCleanerViewModel", (dagger.internal.Provider) provider15)
        .put("app.junk.GroupedFileReviewViewModel", (dagger.internal.Provider) provider16)
        .put("app.breach2.BreachCheckViewModel", (dagger.internal.Provider) provider17)
        .put("app.junk.scan.JunkScanViewModel", (dagger.internal.Provider) provider18)
        .put("app.navigation2.NavigationViewModel", (dagger.internal.Provider) provider19)
        .put("app.scan.flow.NetworkSecurityViewModel", (dagger.internal.Provider) provider20)
        .put("app.cleaner.ScanReviewViewModel", (dagger.internal.Provider) provider21)
        .put("security.network.audit.DrasaTraViewModel", (dagger.internal.Provider) provider22)
        .put("app.settings.SettingsViewModel", (dagger.internal.Provider) provider23)
        .put("app.storage.StorageViewModel", (dagger.internal.Provider) provider24)
        .put("app.ui.style.OnboardingViewModel", (dagger.internal.Provider) provider25)
        .put("appuninstall.AppUninstallerViewModel", (dagger.internal.Provider) provider26)
        .buildOrThrow());
  }

  @Override
  public final java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // Always an empty map, so an assisted lookup in this component finds nothing.
    return com.google.common.collect.ImmutableMap.of();
  }
}
