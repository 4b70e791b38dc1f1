/*
 * Shows the updated terms-of-service prompt as a centered column: a heading, a note about the
 * update, a button for the full terms and an accept button. The full terms are not drawn here. The
 * text button only sets the shared dialogVisibleState to true, and whoever owns that state shows
 * and closes the dialog. Accepting calls onAccept, and the accept button is given a tracking tag.
 */
package app.gallery.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.util5.CommonUtils.Companion.TextAdButton as ActionTextButton
import ee.evralor.security.R

/**
 * Declared on ColumnScope, so it can only be called inside a Column. It still lays out its own
 * inner Column and uses no members of the scope.
 */
@Composable
fun ColumnScope.TermsOfServiceContent(
    onAccept: () -> Unit,
    dialogVisibleState: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.terms_of_service),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.displayMedium
        )

        Text(
            text = stringResource(R.string.we_have_updated_our_terms_of_service_please_review_and_accept_the_updated_version),
            modifier = Modifier.padding(top = 24.dp, bottom = 16.dp)
        )

        // The two paddings add up: 16dp on every side, then 16dp more at the bottom, for 32dp
        // below the button.
        TextButton(
            onClick = { dialogVisibleState.value = true },
            modifier = Modifier.padding(16.dp).padding(bottom = 16.dp)
        ) {
            Text(text = stringResource(R.string.terms_of_service))
        }

        ActionTextButton(
            text = stringResource(R.string.accept),
            onClick = { onAccept() },
            backgroundColor = MaterialTheme.colorScheme.primary,
            gaTag = "ReadTosButton - UpdatedTosScreen"
        )
    }
}
