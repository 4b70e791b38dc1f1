/*
 * Hides a shown flag after two seconds; a flag that is already false is left alone with no wait.
 */
package app.dashboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ResetFlagJob(private val visibleFlag: MutableState<Boolean>) {

    suspend fun run() {
        val hideChanged = visibleFlag.value
        if (hideChanged) {
            delay(2000)
            visibleFlag.value = false
        }
    }
}
