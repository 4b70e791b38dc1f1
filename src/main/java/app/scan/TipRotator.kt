/*
 * Advances the shared tip index every ten seconds, wrapping past the last tip, until its coroutine
 * is cancelled.
 */
package app.scan

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun TipRotator(
    tips: ArrayList<Int>,
    tipIndex: MutableState<Int>
) {
    delay(10000)
    while (true) {
        tipIndex.value = (tipIndex.value + 1) % tips.size
        delay(10000)
    }
}
