/*
 * Drives the scan screen as a free user to check the limits on starting a scan, using the UI
 * helpers Screen and Windows, the view model and the WorkManager queue. Each test starts from
 * freshScanState and closes its screens afterwards, so scan state from one test doesn't carry into
 * the next. Whether a scan started is read from work tagged SelbeRixWorker. The cooldown comes
 * from the stored free-scan time, which the tests move with setTimerDuration and then read back
 * through canStartScan and scanCount.
 */
package app.scan3

import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import ee.evralor.security.Screen
import app.campaign.observeKeyWithDefault
import app.feedback.Windows
import billing.offerings.PaywallIdle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import prefs.keys.PrefKeys
import navigation.AvScanPage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScanLimitsTest {
    @Before
    fun freshScanState() = AvRun.freshScanState()

    @After
    fun closeScreens() = AvRun.closeAll()

    /**
     * The free user's limits: the comprehensive scan's "Start scan" asks for Premium instead of
     * starting ("Upgrade now" opens the paywall), and a free scan less than 12 h ago
     * (lastFreeScanTimestamp) blocks the start for the rest of them.
     */
    @Test
    fun aFreeUserGetsNoComprehensiveScanAndWaitsTwelveHoursBetweenScans() {
        // The network is marked validated before the screen opens; otherwise the app treats it as
        // offline and the start button stays disabled.
        AvRun.validatedNetwork()
        val activity = AvRun.open(AvScanPage)
        val viewModel = ViewModelProvider(activity)[ScanViewModel::class.java]
        val works = WorkManager.getInstance(AvRun.app)
        assertTrue(AvRun.waitFor(5_000) { Screen.isEnabled(activity, "Start scan") })

        Screen.click(activity, "Comprehensive scan")
        Screen.click(activity, "Start scan")
        assertTrue(AvRun.waitFor(5_000) { Windows.texts().containsAll(listOf("Comprehensive scan", "Upgrade now", "Cancel")) })
        Windows.click("Cancel")
        assertTrue(AvRun.waitFor(5_000) { "Upgrade now" !in Windows.texts() })
        // No work under this tag means the comprehensive scan never started.
        assertTrue(works.getWorkInfosByTag("SelbeRixWorker").get().isEmpty())
        Screen.click(activity, "Start scan")
        assertTrue(AvRun.waitFor(5_000) { "Upgrade now" in Windows.texts() })
        Windows.click("Upgrade now")
        // The dialog closing is not enough on its own: the paywall state must also have left
        // PaywallIdle.
        assertTrue(AvRun.waitFor(5_000) { "Upgrade now" !in Windows.texts() && activity.paywallManager.state.value !is PaywallIdle })
        assertTrue(works.getWorkInfosByTag("SelbeRixWorker").get().isEmpty())

        // A free quick scan records its start as lastFreeScanTimestamp, from which the next 12 h count.
        val before = System.currentTimeMillis()
        Screen.click(activity, "Quick scan")
        Screen.click(activity, "Start scan")
        assertTrue(AvRun.waitFor(5_000) {
            // The default 0L can never pass, so this holds only once the quick scan has written a
            // time at or after the click.
            runBlocking { observeKeyWithDefault(viewModel.avSettingsRepo.dataStore, PrefKeys.lastFreeScanTimestamp, 0L).first() } as Long >= before
        })
        // Run here, blocking, so that canStartScan and scanCount hold values for the stored time
        // before they are read.
        runBlocking { trialExpiryCoroutine(viewModel) }
        assertFalse(viewModel.canStartScan.value)
        // scanCount is read as milliseconds left: a scan a few seconds ago leaves just under 12 h,
        // which is above the 11 h bound.
        assertTrue(AvRun.waitFor(5_000) { viewModel.scanCount.value > 11 * 3_600_000L })

        // Moving the free scan four hours back leaves 12 - 4 = 8 h; the range of 7 h to 8 h allows
        // for the time the test itself takes.
        val fourHoursAgo = System.currentTimeMillis() - 4 * 3_600_000L
        runBlocking {
            viewModel.avSettingsRepo.setTimerDuration(fourHoursAgo)
            trialExpiryCoroutine(viewModel)
        }
        assertFalse(viewModel.canStartScan.value)
        assertTrue(AvRun.waitFor(10_000) { viewModel.scanCount.value in 7 * 3_600_000L..8 * 3_600_000L })
    }

    /**
     * The scan screen (app/scan3/ScanScreen) to a free user in the cooldown (a free scan an hour
     * ago): "Watch an ad to scan" in place of the start button; offline, the internet notice. A tap
     * asks for the rewarded ad; the stand-in serves none, so the button leaves its loading state and
     * the rewarded scan goes ahead (ScanScreenAction kind 2). Premium gets no offer and no cooldown.
     */
    @Test
    fun aFreeUserInTheCooldownIsOfferedAScanForARewardedAd() {
        // An hour ago leaves just under 11 h, which the countdown shows as text starting with
        // "10:".
        runBlocking { AvRun.app.avSettingsRepo.setTimerDuration(System.currentTimeMillis() - 3_600_000L) }
        val activity = AvRun.open(AvScanPage)
        val offer = "Watch an ad to scan"
        val offline = "An internet connection is needed for the scan."
        // Robolectric's network is connected but not validated: offline to the app.
        assertTrue(Screen.texts(activity).toString(), AvRun.waitFor(10_000) { Screen.texts(activity).let { offer in it && offline in it && it.any { t -> t.startsWith("Next scan available in 10:") } } })
        // While offline the offer is shown but disabled.
        assertFalse(Screen.isEnabled(activity, offer))

        AvRun.validatedNetwork()
        assertTrue(AvRun.waitFor(5_000) { offline !in Screen.texts(activity) && Screen.isEnabled(activity, offer) })
        Screen.click(activity, offer)
        // A pending callback means the ad request went out and is waiting for its answer.
        assertNotNull("the rewarded ad was asked for", activity.adManager.pendingCallback)
        assertTrue(AvRun.waitFor(5_000) { Screen.isEnabled(activity, offer) })
        // Work under this tag shows that the rewarded scan was enqueued after the ad step ended.
        assertTrue(AvRun.waitFor(5_000) { WorkManager.getInstance(AvRun.app).getWorkInfosByTag("SelbeRixWorker").get().isNotEmpty() })

        // Premium is switched on by writing the state flow directly; the screen must then drop the
        // offer and the countdown and show the ordinary start button.
        activity.subscriptionManager._premiumState.value = true
        assertTrue(AvRun.waitFor(5_000) { Screen.texts(activity).let { offer !in it && it.none { t -> t.startsWith("Next scan available in") } && "Start scan" in it } })
    }
}
