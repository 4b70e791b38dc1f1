/*
 * Wraps an IconButton, passing the click through unchanged and setting the button's accessibility
 * description from contentDescription.
 */
package app.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** The arrow button that folds or unfolds a list entry; contentDescription names it for tests and accessibility. */
@Composable
fun ExpandButton(onClick: () -> Unit, contentDescription: String, content: @Composable () -> Unit) {
    // The description goes on the IconButton's own node, so a semantics search by that text finds
    // the button itself.
    IconButton(onClick = onClick, modifier = Modifier.semantics { this.contentDescription = contentDescription }) {
        content()
    }
}
