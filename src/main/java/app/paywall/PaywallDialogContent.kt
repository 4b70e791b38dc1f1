/*
 * Defines two composable slots for the paywall dialog that take no parameters: a 24 dp close icon
 * tinted with the error colour token, and a circular progress indicator with default settings.
 */
package app.paywall

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.ColorTokens
import ee.evralor.security.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.Color

/**
 * The token is turned into a ULong for Color's packed-value constructor, which does not read it as
 * a plain ARGB number. The localized close string gives screen readers a description of the icon.
 */
internal val closeIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(R.string.close),
        modifier = Modifier.size(24.dp),
        tint = Color(ColorTokens.colorError.toULong()),
    )
}

internal val loadingIndicatorContent: @Composable () -> Unit = {
    CircularProgressIndicator()
}
