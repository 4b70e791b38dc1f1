package app.scan3

import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import ee.evralor.security.Screen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.AvScanPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AvScanTest {

    /**
     * Job 2: the scan screen's start button -> ScanViewModel.requestScan -> WorkManager runs
     * SelbeRixWorker (scanType QUICK) -> SelbeRixRunner -> the cloud scan -> apps scored above 5
     * saved in av_scan_result -> the worker's Finished state back on the screen.
     */
    @Test
    fun aQuickScanSavesTheAppsScoredAboveFiveAndOffersTheirReview() {
        AvRun.runWorkManagerHere()
        AvRun.install(malware = listOf("com.bad.app"), unwanted = listOf("com.adware.app"), clean = listOf("com.good.app"))
        val activity = AvRun.open(AvScanPage)
        assertTrue(Screen.texts(activity).toString(), AvRun.waitFor(5_000) { Screen.texts(activity).contains("Start scan") })

        Screen.click(activity, "Start scan")

        val viewModel = ViewModelProvider(activity)[ScanViewModel::class.java]
        // The quick scan waits out the remote-config scan timer (av_scan_timer_duration, 10 s).
        assertTrue(AvRun.waitFor(30_000) { Screen.texts(activity).contains("Review results") })
        val saved = runBlocking { viewModel.scanResults.first() }
        assertEquals(mapOf("com.adware.app" to 6, "com.bad.app" to 8), saved.associate { it.packageName to it.score }.toSortedMap())
        val work = WorkManager.getInstance(AvRun.app).getWorkInfosByTag("SelbeRixWorker").get().single()
        assertEquals("Finished", work.outputData.getString("scanState"))
        assertTrue(Screen.texts(activity).contains("Scan completed"))
    }
}
