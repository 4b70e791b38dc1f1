/*
 * Runs the quick scan end to end. Each test starts from a cleared AV settings store and work list,
 * plus a validated network so the start button and the worker's CONNECTED constraint are met. It
 * taps "Start scan" and waits for the SelbeRixWorker outcome. The tests check the saved results,
 * the promotion dialog and the scan count it updates, the counters a finished free scan bumps
 * once, and the full-screen ad turn for free and premium users.
 */
package app.scan3

import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.campaign.observeKeyWithDefault
import app.campaign.writeKey
import app.settings3.ConsentKeys
import ee.evralor.security.Waits
import app.device.AdConfig
import app.feedback.Windows
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ee.evralor.security.Screen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.AvScanPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AvScanTest {

    @After
    fun closeScreens() = AvRun.closeAll()

    /** No earlier scan's state; online, as the start button needs. */
    @Before
    fun freshScanState() {
        AvRun.freshScanState()
        AvRun.validatedNetwork()
    }

    /**
     * Job 2: the scan screen's start button -> ScanViewModel.startScan -> WorkManager runs
     * SelbeRixWorker (scanType QUICK) -> SelbeRixRunner -> the cloud scan -> apps scored above 5
     * saved in av_scan_result -> the worker's Finished state back on the screen.
     */
    @Test
    fun aQuickScanSavesTheAppsScoredAboveFiveAndOffersTheirReview() {
        AvRun.install(malware = listOf("com.bad.app"), unwanted = listOf("com.adware.app"), clean = listOf("com.good.app"))
        val activity = AvRun.open(AvScanPage)
        // A view model of the activity's own (the screen's is its route's): built before the click,
        // as its start-up reset cancels the scans queued by then.
        val viewModel = ViewModelProvider(activity)[ScanViewModel::class.java]
        // "Start scan" appears only once the screen has loaded and the network is seen as
        // validated.
        assertTrue(Screen.texts(activity).toString(), AvRun.waitFor(5_000) { Screen.texts(activity).contains("Start scan") })

        Screen.click(activity, "Start scan")

        // The quick scan waits out the remote-config scan timer (av_scan_timer_duration, 10 s).
        assertTrue(AvRun.waitFor(30_000) { Screen.texts(activity).contains("Review results") })
        val saved = runBlocking { viewModel.scanResults.first() }
        // The clean app (com.good.app) is not saved; sorting lets the map comparison ignore save
        // order.
        assertEquals(mapOf("com.adware.app" to 6, "com.bad.app" to 8), saved.associate { it.packageName to it.score }.toSortedMap())
        // single() requires that exactly one scan ran, which the fresh work list before each test
        // guarantees.
        val work = WorkManager.getInstance(AvRun.app).getWorkInfosByTag("SelbeRixWorker").get().single()
        assertEquals("Finished", work.outputData.getString("scanState"))
        assertTrue(Screen.texts(activity).contains("Scan completed"))
    }

    /**
     * Job 18: a free scan that finds nothing ends, on the scan screen, with the promotion
     * (show_av_promotion on; offline no trial, so the paid upgrade). The free scan counts once
     * (updateScanCountForTrial) and an answer once more in the same count (no more than 3 promotions
     * are offered), and clears it.
     */
    @Test
    fun aCleanFreeScanEndsWithThePromotionWhichAnAnswerCounts() {
        AvRun.install(malware = emptyList(), unwanted = emptyList(), clean = listOf("com.good.app"))
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Waits until the remote config's defaults are in place before overriding them, so the
        // later setDefaultsAsync is the last to apply.
        assertTrue(AvRun.waitFor(10_000) { remoteConfig.getLong("delay_between_full_screen_ads") > 0 })
        // All of the app's defaults with show_av_promotion turned on; setDefaultsAsync replaces
        // the defaults as a whole.
        remoteConfig.setDefaultsAsync(AdConfig.defaults + ("show_av_promotion" to true))
        val activity = AvRun.open(AvScanPage)
        // Also waits for no "Agree" to be on screen, so the terms dialog can't intercept the tap.
        assertTrue(AvRun.waitFor(5_000) { Screen.texts(activity).let { "Start scan" in it && "Agree" !in it } })

        Screen.click(activity, "Start scan")

        assertTrue(AvRun.waitFor(30_000) { Windows.texts().contains("Upgrade now") })
        assertTrue(Windows.texts().contains("Advanced protection"))
        Windows.click("Upgrade now")
        // The count reaches 2: one for the finished scan and one for answering the promotion.
        assertTrue(AvRun.waitFor(5_000) { !Windows.texts().contains("Advanced protection") && runBlocking { AvRun.app.avSettingsRepo.getScanCount() } == 2 })
    }

    /**
     * Job 2: a free user's finished scan is counted once (its work's finished_msg): scans since
     * subscribing, the analytics scan count and last-scan stats, and the trial scan count.
     */
    @Test
    fun aFinishedFreeScanIsCountedOnce() {
        AvRun.install(malware = listOf("com.bad.app"), unwanted = emptyList(), clean = listOf("com.good.app"))
        val activity = AvRun.open(AvScanPage)
        val analytics = activity.localAnalyticsUtil
        // Reads a user property from the analytics helper, blocking on the suspend call.
        fun property(name: String) = Waits.await { analytics.getUserProperty(name) }
        // Baselines are taken before the scan so only the change caused by this scan is measured.
        val scans = Waits.await { activity.subscriptionManager.getScansSinceSubscribe() }
        val counted = property("scan_count")?.toInt() ?: 0
        assertTrue(AvRun.waitFor(5_000) { "Start scan" in Screen.texts(activity) })

        Screen.click(activity, "Start scan")

        assertTrue(AvRun.waitFor(30_000) { runBlocking { AvRun.app.avSettingsRepo.getScanCount() } == 1 })
        // One more second of looper time before re-reading, so a second count would show up as 2.
        AvRun.waitFor(1_000) { false }
        assertEquals(1, runBlocking { AvRun.app.avSettingsRepo.getScanCount() })
        assertEquals(scans + 1, Waits.await { activity.subscriptionManager.getScansSinceSubscribe() })
        assertEquals((counted + 1).toString(), property("scan_count"))
        // Expected to be 1 after this scan, with com.bad.app and com.good.app installed.
        assertEquals("1", property("last_scan_apps_scanned"))
    }

    /**
     * Jobs 2, 19: a free user's finished scan asks for the after-scan full-screen ad (postScanAd:
     * none served, its turn is kept as LAST_FULL_SCREEN_AD_TIME); a premium user's gets none.
     */
    @Test
    fun aFinishedFreeScanAsksForTheFullScreenAdAndAPremiumOneNone() {
        AvRun.install(malware = emptyList(), unwanted = emptyList(), clean = listOf("com.good.app"))
        val activity = AvRun.open(AvScanPage)
        val store = activity.settingsRepo.dataStore
        fun lastAdTime() = Waits.await { store.observeKeyWithDefault(ConsentKeys.LAST_FULL_SCREEN_AD_TIME, 0L).first() } as Long
        // Starts from a zero ad time, so any later value above zero comes from this scan's ad
        // request.
        Waits.await { store.writeKey(ConsentKeys.LAST_FULL_SCREEN_AD_TIME, 0L) }
        assertTrue(AvRun.waitFor(5_000) { "Start scan" in Screen.texts(activity) })

        Screen.click(activity, "Start scan")
        assertTrue(AvRun.waitFor(30_000) { lastAdTime() > 0L })

        Waits.await { store.writeKey(ConsentKeys.LAST_FULL_SCREEN_AD_TIME, 0L) }
        // Switches the subscription state to premium directly; the next scan runs as a premium
        // user.
        activity.subscriptionManager._premiumState.value = true
        assertTrue(AvRun.waitFor(5_000) { "Start scan" in Screen.texts(activity) })
        Screen.click(activity, "Start scan")
        val works = WorkManager.getInstance(AvRun.app)
        // Two SUCCEEDED runs under the tag mean the premium scan has finished too.
        assertTrue(AvRun.waitFor(30_000) { works.getWorkInfosByTag("SelbeRixWorker").get().count { it.state == WorkInfo.State.SUCCEEDED } == 2 })
        // Two more seconds of looper time for any late ad request before the check.
        AvRun.waitFor(2_000) { false }
        assertEquals(0L, lastAdTime())
    }
}
