/*
 * Robolectric tests of billing while RevenueCat has no network. In the first test, a purchase
 * started in PaywallViewModel goes over the event bus to MainActivity and comes back failed. In
 * the second, the premium state follows the customer infos the test hands straight to
 * SubscriptionManager. That test configures RevenueCat by granting INTERNET and running the app's
 * start-up again; closeBilling closes the shared instance and clears the flag after every test, so
 * each test starts unconfigured. Premium is checked both in the manager's in-memory state and in
 * the flag stored by settingsRepo, and the two must agree.
 */
package app.billing

import ee.evralor.security.Waits
import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModelProvider
import app.paywall.ErrorState
import app.paywall.PaywallViewModel
import app.device.AdConfig
import app.promotion.AfterScanPromotionTask
import app.scan3.ScanPromotionType
import app.startup2.applicationSetupCoroutine
import billing.offerings.OfferingsData
import billing.offerings.PaywallError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.TestStoreProduct
import ee.evralor.security.MainActivity
import ee.evralor.security.MainApplication
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Job 18. Billing is RevenueCat's: here it has no network, so every billing answer is "unpaid". Under
 * Robolectric the app's start-up cannot configure it (no INTERNET permission is granted, see
 * configureBilling); unconfigured, its calls fail the same way. Only these tests' own calls hand the
 * app a customer with the "premium" entitlement.
 */
@RunWith(RobolectricTestRunner::class)
class BillingTest {
    /**
     * A getter, so each use reads the application of the test that is running, since Robolectric
     * makes a new one per test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    private fun waitFor(what: String, condition: () -> Boolean) = Waits.waitFor(what, condition = condition)

    private fun <T> await(block: suspend () -> T): T = Waits.await(block)

    /**
     * Grants the INTERNET permission that RevenueCat requires (Robolectric grants none) and runs the
     * app's start-up again, so RevenueCat is configured as on a device; offline, its calls fail.
     */
    private fun configureBilling() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        // runCatching swallows any failure of the start-up offline; only the configured flag,
        // asserted next, matters here.
        await { runCatching { coroutineScope { applicationSetupCoroutine(app) } } }
        assertTrue(SubscriptionManager.isConfigured)
    }

    /** RevenueCat's instance and the configured flag are process-wide: later tests start unconfigured again. */
    @After
    fun closeBilling() {
        // Only a configured instance is closed; the check afterwards proves the close left
        // RevenueCat unconfigured.
        if (Purchases.isConfigured) Purchases.sharedInstance.close()
        // The app's own flag is reset here, separately from RevenueCat's state.
        SubscriptionManager.isConfigured = false
        check(!Purchases.isConfigured)
    }

    @Test
    fun aPurchaseFromThePaywallGoesToMainActivityAndEndsUnpaidOffline() {
        // A validated connection, so the paywall's own offline check lets the purchase through.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The capabilities are attached to the current active network, so ConnectivityManager
        // reports it as having validated internet.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()

        // No offering comes from the billing service, so the paywall has nothing to show.
        activity.paywallManager.loadPaywall("av_scan")
        // A PaywallError state after loadPaywall means the offering fetch failed, as it must with
        // no billing service reachable.
        waitFor("the paywall load") { activity.paywallManager.state.value is PaywallError }

        // The dialog's view model, given an offering as the paywall dialog gives it, buys its option.
        val viewModel = ViewModelProvider(activity)[PaywallViewModel::class.java]
        // The price is given in micros: 4_990_000 is 4.99 × 1_000_000, billed once a month (P1M).
        val product = TestStoreProduct(
            "premium_monthly", "Premium", "Premium", "Monthly", Price("€4.99", 4_990_000, "EUR"),
            Period(1, Period.Unit.MONTH, "P1M"),
        )
        // An offering with a single monthly package whose offering id matches the offering's own
        // id.
        val offering = Offering("default", "Default", emptyMap(), listOf(Package("\$rc_monthly", PackageType.MONTHLY, product, "default")))
        viewModel.loadOffering(offering, OfferingsData(0, false, false, null))
        // Buys the product's default option, as the dialog's purchase button would.
        viewModel.purchase(product.defaultOption)

        // PurchaseJob -> EventBus -> MainActivity.handleUiEvent -> VerifyPurchaseJob -> purchaseFlow,
        // whose failed result comes back to the view model through the bus.
        waitFor("the purchase result") { viewModel.ctaTextsState.value is ErrorState }
        // The failure is checked four ways: the toast is purchase_failed, no product is left
        // pending, and premium is false both in memory and in the stored flag.
        assertEquals(activity.getString(ee.evralor.security.R.string.purchase_failed), viewModel.toastMessage.value)
        assertNull(viewModel.pendingProductId)
        assertFalse(activity.subscriptionManager.premiumState.value)
        assertFalse(await { app.settingsRepo.observePremium().first() })
        // The event bus is process-wide and outlives a test: finished, the activity and its view
        // models stop collecting it once the main looper has run their cancellation.
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun premiumFollowsThePremiumEntitlementAndARestoreOfflineClearsIt() {
        configureBilling()
        val manager = app.subscriptionManager
        // Real-time protection is switched on first, so the expiry below can be seen to switch it
        // off.
        await { app.avSettingsRepo.setRealTimeProtection(true) }

        manager.onReceived(customer(premiumActive = true))
        waitFor("premium") { manager.premiumState.value }
        assertTrue(await { app.settingsRepo.observePremium().first() })
        // A premium user is offered no promotion after a scan, even with the promotion switched on
        // (remote config serves the app's defaults once its start-up has set them).
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A nonzero default proves the start-up has set the defaults before they are replaced
        // below.
        waitFor("the remote config defaults") { remoteConfig.getLong("delay_between_full_screen_ads") > 0 }
        // The app's own defaults plus show_av_promotion on, so that only the premium state can
        // explain a missing promotion.
        remoteConfig.setDefaultsAsync(AdConfig.defaults + ("show_av_promotion" to true))
        // Starts non-null, so a null afterwards shows that the task called back with no promotion
        // rather than not at all.
        var promotion: ScanPromotionType? = ScanPromotionType.AFTER_SCAN_TRIAL
        await { AfterScanPromotionTask({ promotion = it }, app.avSettingsRepo, manager, null, app.purchaseManager.analytics, false) }
        assertNull(promotion)

        // An expired entitlement ends premium and switches real-time protection off.
        manager.onReceived(customer(premiumActive = false))
        waitFor("premium to end") { !manager.premiumState.value }
        assertFalse(await { app.settingsRepo.observePremium().first() })
        assertFalse(await { app.avSettingsRepo.realTimeFlow.first() })

        // A free user: offline the offering cannot be fetched, so no promotion; told there is no
        // trial, the paid promotion.
        promotion = ScanPromotionType.AFTER_SCAN_TRIAL
        await { AfterScanPromotionTask({ promotion = it }, app.avSettingsRepo, manager, null, app.purchaseManager.analytics, true) }
        assertNull(promotion)
        // Only the fourth argument differs from the call above, and that change turns the null
        // result into the paid promotion.
        await { AfterScanPromotionTask({ promotion = it }, app.avSettingsRepo, manager, false, app.purchaseManager.analytics, true) }
        assertEquals(ScanPromotionType.AFTER_SCAN_PAID, promotion)

        // A restore without network restores nothing and clears the stored flag.
        await { app.settingsRepo.setPremiumActive(true) }
        // The stored flag was set just before, so a false read after the failed restore shows that
        // the restore cleared it.
        assertFalse(await { app.purchaseManager.restorePurchases() })
        assertFalse(await { app.settingsRepo.observePremium().first() })
    }
}
