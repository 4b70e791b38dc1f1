/*
 * Compose views for a scan's outcome: ScanSummary puts ScanResultCard in a full-width card filled
 * with the primary colour, and ScanStatistics sets two counts in a row through the private
 * ScanCount, which stacks each number over its label.
 */
package app.scan4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.scan3.ScanState
import ee.evralor.security.R

/**
 * The scan card: [ScanResultCard] for [state] on the primary colour, the issues found and [title]
 * under it. [scanTime] is handed in by the scan screens but not shown here.
 */
@Composable
fun ScanSummary(state: ScanState, issues: List<String>, @Suppress("UNUSED_PARAMETER") scanTime: Long, title: String) {
    // The container colour and the onPrimary colour passed below are a matched theme pair, so the
    // card's text stays readable on it.
    val color = MaterialTheme.colorScheme.primary
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = color)
    ) {
        ScanResultCard(state, MaterialTheme.colorScheme.onPrimary, issues, title)
    }
}

/** The two counts of a scan side by side, each number over its label, in [color]. */
@Composable
fun ScanStatistics(
    appsScanned: Int,
    filesScanned: Int,
    color: Color,
    modifier: Modifier = Modifier
) {
    // SpaceEvenly leaves equal gaps before, between and after the two counts, whatever their
    // widths.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        ScanCount(appsScanned, stringResource(R.string.apps_scanned), color)
        ScanCount(filesScanned, stringResource(R.string.files_scanned), color)
    }
}

/**
 * The number sits above its label, both centred in the column and both drawn in the caller's
 * colour.
 */
@Composable
private fun ScanCount(count: Int, label: String, color: Color) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The count is shown as its plain decimal, e.g. 1234 as "1234", with no digit grouping.
        Text(count.toString(), style = MaterialTheme.typography.headlineMedium, color = color)
        Text(label, style = MaterialTheme.typography.bodySmall, color = color)
    }
}
