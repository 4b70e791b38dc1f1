/*
 * Defines shared close-button content as a stored composable lambda: a filled close icon tinted
 * with the theme's primary color and a localized description, passed directly as content.
 */
package app.ui.style

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

val CloseButtonContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(ee.evralor.security.R.string.close),
        tint = MaterialTheme.colorScheme.primary,
    )
}
