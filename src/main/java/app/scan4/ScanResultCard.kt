/*
 * Draws the body of a scan result card by choosing content from the current ScanState, then adding
 * an optional title below it. Started and in-progress scans show ScanStatistics counters, and a
 * finished scan shows counters plus either a red issue count or a green clean message. Canceled
 * and interrupted scans show a text message, while error and idle states show only the title.
 */
package app.scan4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.scan3.InterruptedState
import app.scan3.Progress
import app.scan3.ScanCanceled
import app.scan3.ScanError
import app.scan3.ScanFinished
import app.scan3.ScanIdle
import app.scan3.ScanStarted
import app.scan3.ScanState
import app.util.SharedHelpers
import ee.evralor.security.R

@Composable
fun ColumnScope.ScanResultCard(
    state: ScanState,
    color: Color,
    issues: List<Any>?,
    title: String?
) {
    // A single 16dp inset is shared by the state content and the title.
    Column(modifier = Modifier.padding(16.dp)) {
        when (state) {
            is ScanStarted -> {
                // Before any progress arrives, the counters start at zero and are tinted
                // transparent instead of in the card color.
                ScanStatistics(0, 0, Color.Transparent)
            }

            is ScanError -> {

            }

            is ScanFinished -> {
                // The counters are skipped when either count is null, but the summary row below is
                // still drawn.
                if (state.appsScanned != null && state.filesScanned != null) {
                    ScanStatistics(
                        state.appsScanned,
                        state.filesScanned,
                        color,
                        modifier = Modifier.padding(bottom = 16.dp)
                    )
                }
                // Result summary
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null or empty list counts as clean. For example, three issues show the
                    // warning icon with number_of_issues formatted with 3.
                    if (!issues.isNullOrEmpty()) {
                        // The icon has no content description, so the text beside it carries the
                        // meaning.
                        Icon(
                            Icons.Filled.Warning,
                            null,
                            tint = Color(0xFFF44336),
                            modifier = Modifier.padding(end = 8.dp)
                        )
                        Text(
                            SharedHelpers.stringResourceWithArgs(
                                R.string.number_of_issues,
                                issues.size
                            ),
                            style = MaterialTheme.typography.bodyLarge,
                            color = Color(0xFFF44336)
                        )
                    } else {
                        Icon(
                            Icons.Filled.CheckCircle,
                            null,
                            tint = Color(0xFF4CAF50),
                            modifier = Modifier.padding(end = 8.dp)
                        )
                        Text(
                            SharedHelpers.stringResource(R.string.your_phone_is_clean),
                            style = MaterialTheme.typography.bodyLarge,
                            color = Color(0xFF4CAF50)
                        )
                    }
                }
            }

            // ScanCanceled, InterruptedState.INSTANCE and ScanIdle are matched by equality rather
            // than by type.
            ScanCanceled -> {
                Text(
                    SharedHelpers.stringResource(R.string.scan_canceled)
                )
            }

            InterruptedState.INSTANCE -> {
                Text(
                    SharedHelpers.stringResource(R.string.scan_interrupted)
                )
            }

            is Progress -> {
                // Live counts use the card color and get no bottom padding, unlike the finished
                // state.
                ScanStatistics(state.appsScanned, state.filesScanned, color)
            }

            ScanIdle -> {

            }

        }

        // The title is drawn under every state, including error and idle, whenever it is non-null.
        title?.let {
            Text(
                title,
                Modifier.padding(top = 8.dp),
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium
            )
        }

    }
}
