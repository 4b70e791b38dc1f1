/*
 * Static setters that each write one dependency into one BootReceiver field. Go by the field each
 * body assigns, not the method's name. For example, injectProtectionController writes
 * settingsStore.
 */
package ea;

import app.billing.SubscriptionManager;
import app.continuation.AvSettingsRepository;
import app.device.SecurityNotifier;
import app.security.SecuritySettingsRepo;
import app.settings2.SettingsRepo;

import ee.evralor.security.background.BootReceiver;

/**
 * Sets the injected fields of a {@link BootReceiver}, one method per field.
 */
public final class BootReceiverInjection {
    /**
     * The constructor is private, so the class only serves its static methods.
     */
    private BootReceiverInjection() {
    }

    public static void injectProtectionController(BootReceiver instance, AvSettingsRepository settingsStore) {
        instance.settingsStore = settingsStore;
    }

    public static void injectSettingsStore(BootReceiver instance, SettingsRepo repository) {
        instance.repository = repository;
    }

    public static void injectTaskScheduler(BootReceiver instance, SecuritySettingsRepo scanner) {
        instance.scanner = scanner;
    }

    public static void injectAdsConfig(BootReceiver instance, SubscriptionManager updater) {
        instance.updater = updater;
    }

    public static void injectServiceStarter(BootReceiver instance, SecurityNotifier notifier) {
        instance.notifier = notifier;
    }
}
