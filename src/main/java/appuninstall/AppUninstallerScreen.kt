/*
 * Shows a screen with a single uninstall button. Pressing it sets the caller's boolean state to
 * true, and whoever observes that state decides what happens next.
 */
package appuninstall

import app.util5.CommonUtils.Companion.TextAdButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ee.evralor.security.R

@Composable
fun AppUninstallerScreen(state: MutableState<Boolean>) {
    Column(modifier = Modifier.padding(4.dp)) {
        val uninstallText = stringResource(R.string.uninstall)
        // The lambda is remembered, so the same instance is passed on every recomposition. It
        // captures the state object from the first composition, so a different state passed later
        // would not be written.
        val resetAppAction = remember { { state.value = true } }
        TextAdButton(
            uninstallText, resetAppAction,
            gaTag = "Uninstall - AppUninstallerScreen"
        )
        // Adds space equal to the system bars' bottom inset so that nothing after the button sits
        // under the navigation bar.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }
}
