package app.startup2;

import androidx.lifecycle.SavedStateHandle;

/**
 * Child component for one view model scope. It holds its parent AppComponent and the saved-state
 * handle and exposes 26 ComponentProviders.
 */
public final class ViewModelComponentImpl implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
  public final AppComponent parent;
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

  /**
   * activityRetainedCImpl is accepted but not stored; only the parent and the handle outlive the
   * constructor.
   */
  public ViewModelComponentImpl(AppComponent parent,
      ActivityRetainedComponent activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
    this.parent = parent;

    this.savedStateHandle = savedStateHandleParam;
    // Providers 0 to 25 each receive the parent, this component, an index equal to their field
    // number, and the same trailing value 1. Keep field name and index matched when adding or
    // removing one.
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
  }

}
