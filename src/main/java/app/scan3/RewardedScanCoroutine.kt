/*
 * Stamps the current local time as the last scan date. Then, only when the given work is the
 * pending one, it shows a failure toast, zeroes the timer and scan count, and allows a new scan.
 */
package app.scan3

import ee.evralor.security.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.work.WorkInfo
import app.campaign.writeKey
import prefs.keys.PrefKeys

suspend fun rewardedScanCoroutine(viewModel: ScanViewModel, scanInfo: WorkInfo) {
    val avSettingsRepo = viewModel.avSettingsRepo
    val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val dateString = dateFormatter.format(Date())
    writeKey(avSettingsRepo.dataStore, PrefKeys.lastScanDate, dateString)

    if (viewModel.pendingWorkId != null && scanInfo.id == viewModel.pendingWorkId) {
        // Toasts need the main thread, and the observer launches this on Dispatchers.Main.
        android.widget.Toast.makeText(viewModel.applicationContext, R.string.scan_rewarded_failed, android.widget.Toast.LENGTH_SHORT).show()
        avSettingsRepo.setTimerDuration(0L)
        viewModel.canStartScan.value = true
        viewModel.scanCount.value = 0L
    }
}
