/*
 * Acts as the activity-retained component. It keeps the app component, hands out activity
 * component builders that receive this instance as their parent, and serves one activity-retained
 * lifecycle object held by a double-checked provider.
 */
package app.startup2;

public final class ComponentProvider2 implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {

    public final ComponentProvider2 self = this;
    public final AppComponent appComponent;
    public final dagger.internal.Provider lazyServices;

    public ComponentProvider2(AppComponent appComponent) {
        this.appComponent = appComponent;
        // The lifecycle factory instance is created here at construction and passed to `DoubleCheck.provider`.
        lazyServices = dagger.internal.DoubleCheck.provider(new dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory());
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        // A new builder is made on each call, and every builder is given this same instance.
        return new ActivityComponentBuilderImpl(this.appComponent, this);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // DoubleCheck keeps the first object that get returns, so every call returns the same
        // lifecycle instance for this component.
        return (dagger.hilt.android.ActivityRetainedLifecycle) this.lazyServices.get();
    }
}
