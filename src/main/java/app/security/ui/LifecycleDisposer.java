/*
 * Undoes an observer registration when Compose disposes the effect that returned it. kind decides
 * how owner and observer are cast and where the observer is removed from. Kinds 0, 4 and above 5
 * use a LifecycleOwner's lifecycle, 1 and 3 use a Lifecycle directly, 2 uses field h of an m7.m_2,
 * and 5 uses a Context. If kind does not match the objects given, dispose throws
 * ClassCastException.
 */
package app.security.ui;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;

import app.cache.LifecycleEventHandler;

import appuninstall.AppUninstallerObserver;

public final class LifecycleDisposer implements DisposableEffectResult {

    public final int kind;
    public final Object owner;
    public final androidx.lifecycle.LifecycleObserver observer;

    public LifecycleDisposer(Object owner, androidx.lifecycle.LifecycleObserver observer, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            // Kinds 0, 1 and 3 cast the observer to a specific type, so passing another observer
            // type with these kinds fails at dispose time rather than at construction.
            case 0:
                ((androidx.lifecycle.LifecycleOwner) this.owner).getLifecycle().removeObserver((ResumeObserver) this.observer);
                break;
            case 1:
                ((androidx.lifecycle.Lifecycle) this.owner).removeObserver((androidx.lifecycle.LifecycleEventObserver) this.observer);
                break;
            case 2:
                ((m7.m_2) this.owner).h.g((n7.m_2) this.observer);
                break;
            case 3:
                ((androidx.lifecycle.Lifecycle) this.owner).removeObserver((LifecycleEventHandler) this.observer);
                break;
            case 4:
                ((androidx.lifecycle.LifecycleOwner) this.owner).getLifecycle().removeObserver((androidx.lifecycle.LifecycleEventObserver) this.observer);
                break;
            // For a Context that is not an f.l, or an activity whose lifecycle is null, nothing is
            // removed and no exception is thrown.
            case 5: {
                Context context = (Context) this.owner;
                f.l activity;
                if (context instanceof f.l) {
                    activity = (f.l) context;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    androidx.lifecycle.Lifecycle lifecycle = activity.getLifecycle();
                    if (lifecycle != null) {
                        lifecycle.removeObserver((AppUninstallerObserver) this.observer);
                    }
                }
                break;
            }
            // Every kind above 5 lands here, and the observer must then be an eb.g_2.
            default:
                ((androidx.lifecycle.LifecycleOwner) this.owner).getLifecycle().removeObserver((eb.g_2) this.observer);
                break;
        }
    }
}
