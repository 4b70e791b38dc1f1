/*
 * Renders two stacked full-width text lines inside a flow row: a title-styled primary line and a
 * smaller secondary line.
 */
package security.network.audit

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalLayoutApi::class)
class FlowRowTextContent(
    val text: String,
    val textColor: Color,
    val secondaryText: String,
) {

    /**
     * As an extension invoke on FlowRowScope, it can only be called with a flow row scope as
     * receiver.
     */
    @Composable
    operator fun FlowRowScope.invoke() {
        // The primary line is cut to one line, and textColor tints only the secondary line.
        Text(
            text = text,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.Companion.fillMaxWidth(),
            maxLines = 1
        )

        Text(
            text = secondaryText,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.Companion.fillMaxWidth(),
            color = textColor
        )
    }

}
