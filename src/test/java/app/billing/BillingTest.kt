package app.billing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModelProvider
import app.paywall.ErrorState
import app.paywall.PaywallViewModel
import app.device.AdConfig
import app.promotion.AfterScanPromotionTask
import app.scan3.ScanPromotionType
import billing.offerings.OfferingsData
import billing.offerings.PaywallError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.TestStoreProduct
import ee.evralor.security.MainActivity
import ee.evralor.security.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Job 18. Billing is RevenueCat's: here it has no network, and under Robolectric the app's start-up
 * cannot configure it (no INTERNET permission is granted), so every billing answer is "unpaid". Only
 * these tests' own calls hand the app a customer with the "premium" entitlement.
 */
@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /** Runs [block] off the main thread (the app resumes some steps on Dispatchers.Main) while the main looper runs. */
    private fun <T> await(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        waitFor("the call") { result.isCompleted }
        return runBlocking { result.await() }
    }

    @Test
    fun aPurchaseFromThePaywallGoesToMainActivityAndEndsUnpaidOffline() {
        // A validated connection, so the paywall's own offline check lets the purchase through.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()

        // No offering comes from the billing service, so the paywall has nothing to show.
        activity.paywallManager.loadPaywall("av_scan")
        waitFor("the paywall load") { activity.paywallManager.state.value is PaywallError }

        // The dialog's view model, given an offering as the paywall dialog gives it, buys its option.
        val viewModel = ViewModelProvider(activity)[PaywallViewModel::class.java]
        val product = TestStoreProduct(
            "premium_monthly", "Premium", "Premium", "Monthly", Price("€4.99", 4_990_000, "EUR"),
            Period(1, Period.Unit.MONTH, "P1M"),
        )
        val offering = Offering("default", "Default", emptyMap(), listOf(Package("\$rc_monthly", PackageType.MONTHLY, product, "default")))
        viewModel.loadOffering(offering, OfferingsData(0, false, false, null))
        viewModel.purchase(product.defaultOption)

        // PurchaseJob -> EventBus -> MainActivity.handleUiEvent -> VerifyPurchaseJob -> purchaseFlow,
        // whose failed result comes back to the view model through the bus.
        waitFor("the purchase result") { viewModel.ctaTextsState.value is ErrorState }
        assertEquals(activity.getString(ee.evralor.security.R.string.purchase_failed), viewModel.toastMessage.value)
        assertNull(viewModel.pendingProductId)
        assertFalse(activity.subscriptionManager.premiumState.value)
        assertFalse(await { app.settingsRepo.observePremium().first() })
        // Paused, the activity stops collecting the app-wide event bus, which outlives a test.
        controller.pause().stop().destroy()
    }

    @Test
    fun premiumFollowsThePremiumEntitlementAndARestoreOfflineClearsIt() {
        val manager = app.subscriptionManager
        await { app.avSettingsRepo.setRealTimeProtection(true) }

        manager.onReceived(customer(premiumActive = true))
        waitFor("premium") { manager.premiumState.value }
        assertTrue(await { app.settingsRepo.observePremium().first() })
        // A premium user is offered no promotion after a scan, even with the promotion switched on
        // (remote config serves the app's defaults once its start-up has set them).
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        waitFor("the remote config defaults") { remoteConfig.getLong("delay_between_full_screen_ads") > 0 }
        remoteConfig.setDefaultsAsync(AdConfig.defaults + ("show_av_promotion" to true))
        var promotion: ScanPromotionType? = ScanPromotionType.AFTER_SCAN_TRIAL
        await { AfterScanPromotionTask({ promotion = it }, app.avSettingsRepo, manager, null, app.purchaseManager.analytics, false) }
        assertNull(promotion)

        // An expired entitlement ends premium and switches real-time protection off.
        manager.onReceived(customer(premiumActive = false))
        waitFor("premium to end") { !manager.premiumState.value }
        assertFalse(await { app.settingsRepo.observePremium().first() })
        assertFalse(await { app.avSettingsRepo.realTimeFlow.first() })

        // A free user gets the paid promotion: offline there is no offering with a trial.
        await { AfterScanPromotionTask({ promotion = it }, app.avSettingsRepo, manager, null, app.purchaseManager.analytics, true) }
        assertEquals(ScanPromotionType.AFTER_SCAN_PAID, promotion)

        // A restore with no billing service restores nothing and leaves the stored flag off.
        await { app.settingsRepo.setPremiumActive(true) }
        assertFalse(await { app.purchaseManager.restorePurchases() })
        assertFalse(await { app.settingsRepo.observePremium().first() })
    }
}
