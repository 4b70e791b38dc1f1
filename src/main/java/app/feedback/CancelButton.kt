package app.feedback

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ee.evralor.security.R

// ── Cancel button label ───────────────────────────────────────────────────────
internal val CancelButton: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.cancel))
}
