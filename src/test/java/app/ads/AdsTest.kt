/*
 * Robolectric tests that drive MainActivity through its ad flow while every ad load fails for lack
 * of an ad. Agreeing to the terms starts the banner, and a premium customer removes it. A
 * full-screen ad request travels over the process-wide EventBus into the activity's ad manager.
 * Waits come from the shared Waits helper: waitFor polls a condition and await runs a suspend
 * block to its result. Each test ends the activity's lifecycle and idles the main looper, so its
 * bus collectors are cancelled before the next test.
 */
package app.ads

import ee.evralor.security.Waits
import android.view.View
import android.view.ViewGroup
import app.billing.customer
import app.campaign.observeKeyWithDefault
import app.campaign.writeKey
import app.event.EventBus
import app.event.ShowFullScreenAdEvent
import app.settings3.ConsentKeys
import app.startup2.InterstitialCheckJob
import ee.evralor.security.MainActivity
import ee.evralor.security.R
import ee.evralor.security.Screen
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import ee.evralor.security.FacebookTestId

/** Job 19. The Google Mobile Ads stand-in serves no ad: every load ends in a no-fill failure. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private fun waitFor(what: String, condition: () -> Boolean) = Waits.waitFor(what, condition = condition)

    private fun <T> await(block: suspend () -> T): T = Waits.await(block)

    /**
     * Walks the view tree depth-first and collects every AdView, however deeply it sits in nested
     * ViewGroups; any other leaf view gives an empty list, so a screen without a banner counts 0.
     */
    private fun adViews(view: View): List<AdView> = when (view) {
        is AdView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { adViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theDashboardShowsABannerToAFreeUserAndNoneToAPremiumUser() {
        // The consent flow that starts the ads hands the consent to the Facebook SDK, which the app
        // initialises from its manifest app id; the test has none, so it initialises the SDK itself.
        FacebookTestId.initialise(RuntimeEnvironment.getApplication())
        // setup() takes the activity through create, start, resume and visible, so its UI and view
        // models exist before the first wait.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Ads start only after consent, so the terms screen has to be agreed to first.
        waitFor("the terms") { "Agree" in Screen.texts(activity) }
        Screen.click(activity, "Agree")

        // Consent -> MobileAds.initialize -> AdInitListener lets the banners load.
        waitFor("the banner") { activity.adManager.loading.value == true && adViews(activity.window.decorView).isNotEmpty() }
        // Exactly one banner; a second AdView in the tree would mean the banner was attached
        // twice.
        assertEquals(1, adViews(activity.window.decorView).size)
        // No ad is served, so no banner view is kept for reuse.
        assertTrue(activity.adManager.nativeAds.isEmpty())

        // A customer with the active premium entitlement; the banner must leave the view tree in
        // response.
        activity.subscriptionManager.onReceived(customer(premiumActive = true))
        waitFor("the banner to go") { adViews(activity.window.decorView).isEmpty() }

        // The event bus is process-wide and outlives a test: finished, the activity and its view
        // models stop collecting it once the main looper has run their cancellation.
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aFullScreenAdRequestGoesToMainActivityAndNoneIsShownToPremiumUsers() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Reads the stored last full-screen ad time afresh on each call, defaulting to 0, so "no
        // turn recorded yet" reads as 0 and the waits below compare against zero.
        val lastAdTime = { await { activity.settingsRepo.dataStore.observeKeyWithDefault(ConsentKeys.LAST_FULL_SCREEN_AD_TIME, 0L).first() } }
        val adUnit = activity.getString(R.string.ad_full_after_scan_id)

        // Nothing is served, so nothing is kept to show.
        activity.adManager.loadInterstitialAd(adUnit)
        // Idling runs the main-thread callbacks of the failed load before the check.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.adManager.interstitialAds.isEmpty())

        // ShowFullScreenAdEvent -> handleUiEvent -> InterstitialCheckJob -> ShowInterstitialJob: with no
        // ad loaded the screen goes on at once and the time of this full-screen ad turn is kept.
        await { EventBus.eventChannel.send(ShowFullScreenAdEvent(R.string.ad_full_after_scan_id)) }
        waitFor("the ad turn to be recorded") { lastAdTime() > 0L }
        assertNotNull("this activity's ad manager took the turn", activity.adManager.pendingCallback)

        // A premium user gets no turn at all.
        await { activity.settingsRepo.dataStore.writeKey(ConsentKeys.LAST_FULL_SCREEN_AD_TIME, 0L) }
        activity.subscriptionManager.onReceived(customer(premiumActive = true))
        // The check job reads the premium state, so the test waits for it to flip before running
        // the job.
        waitFor("premium") { activity.subscriptionManager.premiumState.value }
        // The job is invoked directly rather than sent over the bus, so its work is done once
        // await returns.
        await { InterstitialCheckJob(activity, ShowFullScreenAdEvent(R.string.ad_full_after_scan_id))() }
        ShadowLooper.idleMainLooper()
        // The time was reset to 0 above, so a value still at 0 shows that the job recorded no turn
        // for the premium user.
        assertEquals(0L, lastAdTime())
        // The event bus is process-wide and outlives a test: finished, the activity and its view
        // models stop collecting it once the main looper has run their cancellation.
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}
