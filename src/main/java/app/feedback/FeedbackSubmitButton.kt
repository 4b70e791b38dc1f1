package app.feedback

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.stringResource
import ee.evralor.security.R

// ── Submit / OK button ────────────────────────────────────────────────────────
internal fun FeedbackSubmitButton(
    threshold: Int,
    ratingState: MutableIntState,
): @Composable RowScope.() -> Unit = {
    Text(
        text = if (ratingState.intValue >= threshold) stringResource(R.string.ok)
        else stringResource(R.string.submit)
    )
}
