/*
 * Renders one ScanResultItem per entry of the view model's jobStatesView and recomposes whenever
 * that state holds a new list.
 */
package app.ui.scan

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.files.size.ScanStatus
import app.junk.scan.JunkScanViewModel
import cleaner.CacheAction

/**
 * The six junk kinds with their scan state, one ScanResultItem each. A tap opens a kind only once
 * it is scanned and something was found.
 */
@Composable
fun ScanPanel(modifier: Modifier, viewModel: JunkScanViewModel, onItemClick: (CacheAction) -> Unit) {
    val items by viewModel.jobStatesView.collectAsState()
    Column(modifier) {
        for (item in items) {
            ScanResultItem(item) {
                val size = item.size
                // Taps are dropped unless the status is SCANNED and the size is above zero; a
                // SCANNED kind with size 0.0 or null does nothing.
                if (item.status == ScanStatus.SCANNED && size != null && size > 0.0) {
                    onItemClick(item.junkScanKind)
                }
            }
        }
    }
}
