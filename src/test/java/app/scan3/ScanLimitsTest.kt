package app.scan3

import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import ee.evralor.security.Screen
import app.campaign.observeKeyWithDefault
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import prefs.keys.PrefKeys
import navigation.AvScanPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScanLimitsTest {

    /**
     * The free user's limits: the comprehensive scan asks for Premium instead of starting, and a
     * free scan less than 12 h ago (lastFreeScanTimestamp) blocks the start for the rest of them.
     */
    @Test
    fun aFreeUserGetsNoComprehensiveScanAndWaitsTwelveHoursBetweenScans() {
        AvRun.runWorkManagerHere()
        val activity = AvRun.open(AvScanPage)
        val viewModel = ViewModelProvider(activity)[ScanViewModel::class.java]

        viewModel.requestScan(ScanMode.COMPREHENSIVE)
        assertEquals(ScanMode.COMPREHENSIVE, viewModel.threatDialog.value)
        assertTrue(WorkManager.getInstance(AvRun.app).getWorkInfosByTag("SelbeRixWorker").get().isEmpty())

        val fourHoursAgo = System.currentTimeMillis() - 4 * 3_600_000L
        runBlocking {
            viewModel.avSettingsRepo.setTimerDuration(fourHoursAgo)
            trialExpiryCoroutine(viewModel)
        }
        assertFalse(viewModel.canStartScan.value)
        assertTrue(AvRun.waitFor(10_000) { viewModel.scanCount.value > 0 })
        assertTrue(viewModel.scanCount.value.toString(), viewModel.scanCount.value in 7 * 3_600_000L..8 * 3_600_000L)
        assertTrue(AvRun.waitFor(30_000) { Screen.texts(activity).any { it.startsWith("Next scan available in 07:") } })

        // A free scan records its start as lastFreeScanTimestamp, from which the next 12 h count.
        val before = System.currentTimeMillis()
        viewModel.requestScan(ScanMode.QUICK)
        assertTrue(AvRun.waitFor(5_000) {
            runBlocking { observeKeyWithDefault(viewModel.avSettingsRepo.dataStore, PrefKeys.lastFreeScanTimestamp, 0L).first() } as Long >= before
        })
        runBlocking { trialExpiryCoroutine(viewModel) }
        assertFalse(viewModel.canStartScan.value)
        assertTrue(AvRun.waitFor(5_000) { viewModel.scanCount.value > 11 * 3_600_000L })
    }
}
