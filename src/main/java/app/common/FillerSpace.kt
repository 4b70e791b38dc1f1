/*
 * Wraps Spacer; given Modifier.weight(1f) inside a Row, it fills the leftover width.
 */
package app.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Empty space taking what [modifier] gives it (a weight pushes what follows to the end). */
@Composable
fun FillerSpace(modifier: Modifier) {
    Spacer(modifier)
}
