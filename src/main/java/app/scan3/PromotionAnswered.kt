/*
 * Counts the answered promotion, saves the current time and clears errorLiveData, each of these
 * off the main thread.
 */
package app.scan3

import androidx.lifecycle.viewModelScope
import app.continuation.ScanCountUpdater
import app.continuation.ScanDurationSaver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The steps of ScanStartCoroutine (which stays pending), run once the after-scan promotion is
 * answered either way: one more promotion counted (getScanCount, at most 3 are offered), the time
 * saved (five minutes pass before the next), and the promotion cleared from the screen.
 */
fun ScanViewModel.promotionAnswered() {
    viewModelScope.launch(Dispatchers.IO) {
        // Launched in a new scope rather than as a child, so the update is not awaited here and is
        // not cancelled with the view model.
        CoroutineScope(Dispatchers.IO).launch { ScanCountUpdater(avSettingsRepo).update() }
        // The time is read here, before the second IO launch.
        val currentTimeMillis = System.currentTimeMillis()
        CoroutineScope(Dispatchers.IO).launch { ScanDurationSaver(avSettingsRepo, currentTimeMillis).save() }
        errorLiveData.postValue(null)
    }
}
