/*
 * Declares the single injection entry point that BaseReceiver calls on its first broadcast.
 */
package boot.restart;

import ee.evralor.security.background.BootReceiver;

/**
 * Injects a {@link BootReceiver}; the application component implements it.
 */
public interface BootReceiverInjector {
    void injectBootReceiver(BootReceiver bootReceiver);
}
