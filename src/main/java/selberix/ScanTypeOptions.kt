/*
 * Copies the caller's premium flag into a state this composable remembers, rewriting it on every
 * recomposition, and hands that copy to a ScanTypeCardContent. The card is built anew on each
 * recomposition and drawn in the caller's ColumnScope.
 */
package selberix

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.scan3.ScanMode
import app.scan3.ScanTypeCardContent

/**
 * The scan type card body of the readable scan screen: the same options as [ScanTypeCardContent],
 * whose pro icon is hidden while [isPremium] is true.
 */
@Composable
fun ColumnScope.ScanTypeOptions(
    onScanTypeSelected: (ScanMode) -> Unit,
    scanType: ScanMode,
    isPremium: State<Boolean>,
) {
    // Seeded once from the first value; the next line keeps it current afterwards.
    val premium = remember { mutableStateOf(isPremium.value) }
    premium.value = isPremium.value
    with(ScanTypeCardContent(onScanTypeSelected, scanType, premium)) { Content() }
}
