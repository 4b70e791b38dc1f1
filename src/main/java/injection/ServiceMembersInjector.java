/*
 * Static setters that each write one dependency straight into a field of an
 * AvRealTimeProtectionService, with no check, copy or null test. Each method touches only its own
 * field, so they can run in any order, and the service sees a dependency only once its setter has
 * run.
 */
package injection;

import app.billing.SubscriptionManager;
import app.continuation.AvSettingsRepository;
import app.device.SecurityNotifier;
import app.navigation2.BusyCounter;
import app.scan.flow.NetworkSecurityRepository;
import app.security.SecuritySettingsRepo;
import app.selberix.SelbeRixDao;

import ee.evralor.security.features.av.services.AvRealTimeProtectionService;

/**
 * Sets the injected fields of an {@link AvRealTimeProtectionService}, one method per field.
 */
public final class ServiceMembersInjector {
    /**
     * Private, so the class is used only through its static methods.
     */
    private ServiceMembersInjector() {
    }

    public static void injectSelbeRixDao(AvRealTimeProtectionService instance, SelbeRixDao selbeRixDao) {
        instance.selbeRixDao = selbeRixDao;
    }

    public static void injectAvSettingsRepository(AvRealTimeProtectionService instance, AvSettingsRepository avSettingsRepo) {
        instance.avSettingsRepo = avSettingsRepo;
    }

    /**
     * The method is named for the type, but the field it writes is securityAuditSettingsRepo.
     */
    public static void injectSecuritySettingsRepo(AvRealTimeProtectionService instance, SecuritySettingsRepo securityAuditSettingsRepo) {
        instance.securityAuditSettingsRepo = securityAuditSettingsRepo;
    }

    public static void injectSubscriptionManager(AvRealTimeProtectionService instance, SubscriptionManager subscriptionManager) {
        instance.subscriptionManager = subscriptionManager;
    }

    /**
     * Writes the SecurityNotifier into the field appNotificationManager.
     */
    public static void injectSecurityNotifier(AvRealTimeProtectionService instance, SecurityNotifier appNotificationManager) {
        instance.appNotificationManager = appNotificationManager;
    }

    public static void injectNetworkSecurityRepository(AvRealTimeProtectionService instance, NetworkSecurityRepository networkSecurityRepository) {
        instance.networkSecurityRepository = networkSecurityRepository;
    }

    /**
     * Takes a BusyCounter but writes it into the field navigationService.
     */
    public static void injectBusyCounter(AvRealTimeProtectionService instance, BusyCounter navigationService) {
        instance.navigationService = navigationService;
    }
}
