package app.scan3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.selberix.SelbeRixResultEntity
import ee.evralor.security.R

/**
 * The scan panel of [ScanScreen], shown while a scan runs or has ended: the progress (a percentage,
 * or endless while none is known), then "Scan completed" and the threats found (score 8 or more).
 * [isExpanded] is the review flag the screen keeps; the panel doesn't change it.
 */
@Composable
fun AnalyticsOptInContent(
    scanState: MutableState<ScanState>,
    progressViewModel: MutableState<*>,
    scanResults: MutableState<List<*>?>,
    @Suppress("UNUSED_PARAMETER") isExpanded: MutableState<Boolean>,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val state = scanState.value
        if (state is ScanStarted || state is Progress) {
            val progress = progressViewModel.value as? Int
            if (progress != null) {
                LinearProgressIndicator(progress = { progress / 100f }, modifier = Modifier.fillMaxWidth())
            } else {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
        }
        if (state is ScanFinished) {
            Text(stringResource(R.string.scan_completed), style = MaterialTheme.typography.titleMedium)
        }
        scanResults.value.orEmpty().filterIsInstance<SelbeRixResultEntity>().filter { it.score >= 8 }.forEach { threat ->
            Text("${threat.appName}: ${threat.virusName}", style = MaterialTheme.typography.bodyMedium)
        }
    }
}
