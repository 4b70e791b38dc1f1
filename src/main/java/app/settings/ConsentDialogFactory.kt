/*
 * Serves two-argument callbacks picked by kind, where viewModel holds a captured value whose type
 * depends on the kind. Kind 0 shows and stores a date range. Kinds 3 and 4 find the next delimiter
 * from a start index and return (index, length), or null when none is left, so a caller can keep
 * stepping through a text. The other kinds draw a composable with the captured value, taking p1 as
 * the Composer and ignoring p2. A kind paired with a value of the wrong type fails with
 * ClassCastException.
 */
package app.settings

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.viewModelScope
import antivirus.AvRtpViewModel
import antivirus.ui.AvRtpScreen
import app.breach.ui.BreachViewModel
import app.breach.ScanEntity
import app.breach.ui.BreachCheckScreen
import app.equifax.EquifaxScreen
import app.equifax.EquifaxViewModel
import app.gallery.ui.FeatureList
import app.gallery.ui.ImagePreviewScreen
import app.paywall.PaywallUi
import app.paywall.PaywallFeatureSet
import app.video.VideoPlayer
import com.google.android.gms.internal.gtm.r2_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Two-argument callbacks, selected by kind; viewModel holds the captured value
class ConsentDialogFactory(val kind: Int, val viewModel: Any?) : (Any?, Any?) -> Any? {

    /**
     * Takes the captured value first and the kind last, and drops the middle number.
     */
    constructor(viewModel: Any?, ignored: Int, kind: Int) : this(kind, viewModel)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Settings date-range callback: (startTime, endTime)
                val startTime = p1 as String
                val endTime = p2 as String
                val settingsViewModel = viewModel as SettingsViewModel
                // Setting .value needs the main thread; only the file write moves to IO. Example:
                // "22:00" and "07:00" show as "22:00 - 07:00". setDoNotDisturbRange does the same.
                settingsViewModel._dateRange.value = "$startTime - $endTime"
                settingsViewModel.viewModelScope.launch(Dispatchers.IO) {
                    settingsViewModel.repo.saveDateRange(startTime, endTime)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                // The incoming p2 is not used; the changed mask passed on is built from the
                // constant 1.
                val changed = updateChangedFlags(1)
                AvRtpScreen(viewModel as AvRtpViewModel, composer, changed)
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                BreachCheckScreen(viewModel as BreachViewModel, composer, changed)
                return Unit
            }
            3 -> {
                // Next index of any delimiter char, as (index, length 1)
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // Matching is case-sensitive. Example: "a,b;c" with delimiters ',' and ';' from
                // index 2 finds ';' at 3, giving (3, 1).
                val index = sequence.indexOfAny(viewModel as CharArray, startIndex, false)
                // indexOfAny reports no match as a negative index, which becomes null here.
                return if (index < 0) null else Pair(index, 1)
            }
            4 -> {
                // Next occurrence of any delimiter string, as (index, matched length)
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                val strings = viewModel as List<String>
                // At each position the first string in list order that matches wins. Example:
                // "x--y" with "-" before "--" from index 0 gives index 1 and "-", so the result is
                // (1, 1), not (1, 2).
                val result = sequence.findAnyOf(strings, startIndex, false)
                // Only the matched string's length is kept, so the caller can skip past the
                // delimiter.
                return if (result == null) null else Pair(result.first, result.second.length)
            }
            5 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                EquifaxScreen(viewModel as EquifaxViewModel, composer, changed)
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                r2_2.b(viewModel as ScanEntity, composer, changed)
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                // This kind builds its mask from 7 instead of 1.
                val changed = updateChangedFlags(7)
                PaywallUi(viewModel as PaywallFeatureSet, composer, changed)
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                VideoPlayer(viewModel as Uri, composer, changed)
                return Unit
            }
            else -> {
                // Kind 9 and any larger or unknown kind end here and need an ImagePreviewScreen as
                // the captured value.
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                FeatureList(viewModel as ImagePreviewScreen, composer, changed)
                return Unit
            }
        }
    }
}
