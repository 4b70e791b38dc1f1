/*
 * Holds two composable lambdas for the rating sheet: a placeholder label for the feedback field in
 * the theme's onSecondary color, and an all-zero WindowInsets that RatingDialog passes as the
 * sheet's content insets.
 */
package app.feedback

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ee.evralor.security.R

// ── "Write one thing" text label ──────────────────────────────────────────────
internal object FeedbackTextLambda {
    val textVariant: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.write_one_thing),
            color = MaterialTheme.colorScheme.onSecondary,
        )
    }

    // No insets around the sheet content
    val paddingVariant: @Composable () -> WindowInsets = {
        WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
    }
}
