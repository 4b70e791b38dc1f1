/*
 * Collects the activity that a Hilt activity component needs and builds a ClassNameAllowList over
 * the application component and the retained ComponentProvider2 it was created with. activity()
 * must receive a non-null value before build(), which then casts it to ComponentActivity.
 */
package app.startup2;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component ({@link ClassNameAllowList}) under a retained component.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final AppComponent appComponent;
    public final ComponentProvider2 componentHolder;
    public Activity activity;

    public ActivityComponentBuilderImpl(AppComponent appComponent, ComponentProvider2 componentHolder) {
        this.appComponent = appComponent;
        this.componentHolder = componentHolder;
    }

    @Override
    public final ActivityComponentBuilderImpl activity(Activity activity) {
        this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public final ActivityComponent build() {
        dagger.internal.Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        // A plain Activity passes activity() and the requirement check but throws
        // ClassCastException here, since build() accepts only a ComponentActivity.
        return new ClassNameAllowList(this.appComponent, this.componentHolder, (ComponentActivity) this.activity);
    }
}
