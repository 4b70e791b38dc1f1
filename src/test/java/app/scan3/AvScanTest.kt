package app.scan3

import androidx.lifecycle.ViewModelProvider
import androidx.datastore.preferences.core.edit
import androidx.work.WorkManager
import app.device.AdConfig
import app.feedback.Windows
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ee.evralor.security.Screen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.AvScanPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AvScanTest {

    /**
     * The AV store, the work and the results outlive a test's application (and a retry): no
     * earlier scan's cooldown, promotion count or work.
     */
    @Before
    fun freshScanState() {
        AvRun.runWorkManagerHere()
        runBlocking { AvRun.app.avSettingsRepo.dataStore.edit { it.clear() } }
        WorkManager.getInstance(AvRun.app).pruneWork().result.get()
    }

    /**
     * Job 2: the scan screen's start button -> ScanViewModel.requestScan -> WorkManager runs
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
        assertTrue(Screen.texts(activity).toString(), AvRun.waitFor(5_000) { Screen.texts(activity).contains("Start scan") })

        Screen.click(activity, "Start scan")

        // The quick scan waits out the remote-config scan timer (av_scan_timer_duration, 10 s).
        assertTrue(AvRun.waitFor(30_000) { Screen.texts(activity).contains("Review results") })
        val saved = runBlocking { viewModel.scanResults.first() }
        assertEquals(mapOf("com.adware.app" to 6, "com.bad.app" to 8), saved.associate { it.packageName to it.score }.toSortedMap())
        val work = WorkManager.getInstance(AvRun.app).getWorkInfosByTag("SelbeRixWorker").get().single()
        assertEquals("Finished", work.outputData.getString("scanState"))
        assertTrue(Screen.texts(activity).contains("Scan completed"))
    }

    /**
     * Job 18: a free scan that finds nothing ends, on the scan screen, with the promotion
     * (show_av_promotion on; offline no trial, so the paid upgrade). An answer counts it (no more
     * than 3 are offered) and clears it.
     */
    @Test
    fun aCleanFreeScanEndsWithThePromotionWhichAnAnswerCounts() {
        AvRun.install(malware = emptyList(), unwanted = emptyList(), clean = listOf("com.good.app"))
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        assertTrue(AvRun.waitFor(10_000) { remoteConfig.getLong("delay_between_full_screen_ads") > 0 })
        remoteConfig.setDefaultsAsync(AdConfig.defaults + ("show_av_promotion" to true))
        val activity = AvRun.open(AvScanPage)
        val scans = ViewModelProvider(activity)[ScanViewModel::class.java].scanRepository
        runBlocking(Dispatchers.IO) { scans.clearScanResults() }
        assertTrue(AvRun.waitFor(5_000) { Screen.texts(activity).let { "Start scan" in it && "Agree" !in it } })

        Screen.click(activity, "Start scan")

        assertTrue(AvRun.waitFor(30_000) { Windows.texts().contains("Upgrade now") })
        assertTrue(Windows.texts().contains("Advanced protection"))
        Windows.click("Upgrade now")
        assertTrue(AvRun.waitFor(5_000) { !Windows.texts().contains("Advanced protection") && runBlocking { AvRun.app.avSettingsRepo.getScanCount() } == 1 })
    }
}
