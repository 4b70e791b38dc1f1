/*
 * Starts one scan cycle: stamps the last scan date, bumps the scan count, stops any timer, zeroes
 * scanStartTime and begins observing results. It then launches the promotion query when the
 * repository has no scan results yet.
 */
package app.scan3

import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import app.campaign.writeKey
import prefs.keys.PrefKeys

suspend fun scanLoopCoroutine(viewModel: ScanViewModel, forced: Boolean) {
    val avSettingsRepo = viewModel.avSettingsRepo
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val dateString = dateFormatter.format(Date())
    writeKey(avSettingsRepo.dataStore, PrefKeys.lastScanDate, dateString)


        // A start time is stored only for a fresh, unforced start; forced retries from
        // errorRetryCoroutine keep the stored timer value.
        if (!viewModel.scanRunning && !forced) {
            val startTimeInMillis = System.currentTimeMillis()
            avSettingsRepo.setTimerDuration(startTimeInMillis)
        }

        avSettingsRepo.incrementScanCount()

        // Stop any existing timers
            viewModel.stopTimer()
        viewModel.scanStartTime =0L

        // Start observing the scan results
        viewModel.startObserving()
        val isRunning = viewModel.scanRepository.hasScanResults()
        if (!isRunning) {
                viewModel.viewModelScope.launch {
                    queryScanCoroutine(viewModel)
                }
            }
        }
