/*
 * Collects the SavedStateHandle and ViewModelLifecycle a view-model component requires and builds
 * a ViewModelComponentImpl over the application component and the retained ComponentProvider2.
 * Both setters reject null at once and return this for chaining; build() throws unless both were
 * called.
 */
package app.startup2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds one view-model component ({@link ViewModelComponentImpl}) for a view model's saved state.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final ComponentProvider2 componentHolder;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(AppComponent appComponent, ComponentProvider2 componentHolder) {
        this.appComponent = appComponent;
        this.componentHolder = componentHolder;
    }

    @Override
    public final ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
        // A second call replaces the handle; build() uses whichever was set last.
        this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public final ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        dagger.internal.Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        dagger.internal.Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        // Only the handle is passed on; the lifecycle is required by build() but is not given to
        // ViewModelComponentImpl.
        return new ViewModelComponentImpl(this.appComponent, this.componentHolder, this.savedStateHandle);
    }
}
