package appuninstall

import ads.TextAdButton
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
import app.scan3.StateResetAction
import ee.evralor.security.R

@Composable
fun AppUninstallerScreen(state: MutableState<Boolean>) {
    Column(modifier = Modifier.padding(4.dp)) {
        val uninstallText = stringResource(R.string.uninstall)
        // remember has no keys, so if a different state object is passed later, the first one
        // stays captured.
        val resetAppAction = remember { StateResetAction(state, 7) }
        TextAdButton(
            uninstallText, resetAppAction,
            analyticsLabel = "Uninstall - AppUninstallerScreen"
        )
        // Bottom space the height of the system bars keeps the button clear of the navigation bar.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }
}
