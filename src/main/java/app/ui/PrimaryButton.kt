/*
 * A Material Button 52 dp tall with 16 dp corners, coloured by default from the theme's primary
 * and onPrimary. The caller's modifier gets the height first, then an optional test tag and
 * description. Clicks run through a remembered lambda that logs the tag, if any, before calling
 * onClick.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.analytics.LocalAnalyticsUtil

/**
 * The app's full-width main button. A click is logged under [testTag], which also tags the
 * button for tests. While [isLoading] a spinner replaces the text.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth(),
    containerColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    testTag: String? = null,
    contentDescription: String? = null,
) {
    val analytics = LocalAnalyticsUtil.current
    // The default fillMaxWidth applies only when no modifier is passed, so a caller's own modifier
    // must set its width itself.
    var buttonModifier = modifier.height(52.dp)
    if (testTag != null) buttonModifier = buttonModifier.testTag(testTag)
    if (contentDescription != null) {
        buttonModifier = buttonModifier.semantics { this.contentDescription = contentDescription }
    }
    Button(
        onClick = remember(analytics, testTag, onClick) {
            {
                // Logging comes first, so the click is recorded even if onClick throws; an
                // untagged button logs nothing.
                testTag?.let { analytics.logClick(it) }
                onClick()
            }
        },
        modifier = buttonModifier,
        enabled = enabled,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor),
    ) {
        // The height stays 52 dp either way, and the button still takes clicks while loading
        // unless enabled is false.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = contentColor, strokeWidth = 2.dp)
        } else {
            Text(text = text, style = MaterialTheme.typography.labelLarge)
        }
    }
}
