/*
 * Shows a consent row whose checkbox mirrors a MutableState owned by the caller. The whole row
 * toggles that state and reports itself to accessibility services as a checkbox. The caller reads
 * the same state to learn whether consent was given.
 */
package app.scan5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import ee.evralor.security.R

@Composable
fun ConsentTextContent(consentChecked: MutableState<Boolean>) {
    // Remembered without keys, so recompositions reuse the same lambda, which gives the row the
    // checkbox role.
    val consentSemantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit = remember { { role = Role.Checkbox } }
    // Each click flips the value, so false becomes true and a second click makes it false again.
    // Because it is remembered without keys, it keeps acting on the state object passed in the
    // first composition.
    val onConsentChange = remember { { consentChecked.value = !consentChecked.value } }

    // The whole row toggles the consent; the checkbox itself only shows the state
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .semantics(mergeDescendants = false, properties = consentSemantics)
            .clickable(onClick = onConsentChange),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With onCheckedChange null the checkbox takes no clicks of its own, so taps on it are
        // handled by the row's clickable.
        Checkbox(checked = consentChecked.value, onCheckedChange = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.data_consent_agreement),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
