package boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import boot.restart.BootReceiverInjector;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import ee.evralor.security.background.BootReceiver;

/**
 * Generated base of {@link BootReceiver}: the first onReceive injects the receiver through the
 * application component.
 */
public abstract class BaseReceiver extends BroadcastReceiver {
    /**
     * It is volatile so a thread that reads true also sees the injected fields, and the lock can
     * be skipped after the first injection.
     */
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    /**
     * Uses double-checked locking: the flag is tested again inside the lock, so two concurrent
     * first broadcasts inject only once.
     */
    public void inject(Context context) {
        if (!this.injected) {
            synchronized (this.injectedLock) {
                if (!this.injected) {
                    ((BootReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBootReceiver((BootReceiver) this);
                    this.injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A subclass that overrides onReceive must call this first, or its fields stay uninjected.
        this.inject(context);
    }
}
