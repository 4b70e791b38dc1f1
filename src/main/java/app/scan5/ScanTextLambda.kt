package app.scan5

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ee.evralor.security.R

/** Hint shown while no scan has been started. */
val scanRecommendedText: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.scan_recommended_text),
        modifier = Modifier
            .padding(bottom = 16.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
    )
}

/** Label of the button that skips the scan. */
val continueWithoutScanText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.continue_without_scan))
}
