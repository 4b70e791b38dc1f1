/*
 * Draws the uninstall confirmation card as a callable object. Invoking it with a ColumnScope emits
 * a centered column: a close button at the top end that calls onDismiss, a delete icon, the title
 * and message, and an uninstall button that calls onConfirm. The class holds no state of its own.
 * Both buttons only forward to the callbacks given at construction.
 */
package app.ui.sort

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.ColorTokens
import app.util5.ErrorReporter.TrackedIconButton
import app.util5.CommonUtils
import ee.evralor.security.R
import androidx.compose.material.icons.filled.Delete

/**
 * Card content of the uninstall confirmation dialog.
 */
class UninstallDialogCardContent(
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
) {
    /**
     * Marked operator so an instance can be called directly as content(scope).
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Title and message colors rebuild a Compose Color from ColorTokens.colorOutline through
        // its packed ULong form, so that token must hold Color's packed value rather than a plain
        // ARGB integer.
        Column(
            modifier = Modifier
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Close button pushed to the end
            Row {
                Spacer(modifier = Modifier.weight(1f))
                // Each button passes its own gaTag string, one for close and a different one for
                // uninstall.
                TrackedIconButton(
                    onClick = onDismiss,
                    gaTag = "Close - AppUninstallerDialog"
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }

            // Icon section
            Image(
                imageVector = Icons.Filled.Delete,
                contentDescription = stringResource(id = R.string.uninstall_apps),
                modifier = Modifier.size(60.dp)
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Body Text - Title
            Text(
                text = stringResource(id = R.string.uninstall_apps),
                modifier = Modifier
                    .padding(bottom = 4.dp),
                style = MaterialTheme.typography.displayMedium.copy(
                    color = Color(ColorTokens.colorOutline.toULong())
                )
            )

            // With the title's 4 dp bottom padding, the gap before the message is 12 dp, against 8
            // dp between the other sections.
            Spacer(modifier = Modifier.height(8.dp))

            // Body Text - Message
            Text(
                text = stringResource(id = R.string.confirm_uninstall_msg),
                style = MaterialTheme.typography.bodySmall.copy(color = Color(ColorTokens.colorOutline.toULong()))
            )


            Spacer(modifier = Modifier.height(8.dp))

            // Uninstall button
            CommonUtils.TextAdButton(
                text = stringResource(id = R.string.uninstall),
                onClick = onConfirm,
                gaTag = "Uninstall - AppUninstallerDialog"
            )
        }
    }
}
