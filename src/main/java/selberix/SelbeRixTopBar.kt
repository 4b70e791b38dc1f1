/*
 * Draws the scan screen's Material 3 app bar, which needs the experimental API opt-in. The title
 * and the back arrow's description both come from string resources, so they follow the device
 * language.
 */
package selberix

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ee.evralor.security.R

/** The scan screen's top bar: its title and a back arrow that calls [onBackPress]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelbeRixTopBar(onBackPress: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.page_title_scanning)) },
        navigationIcon = {
            IconButton(onClick = onBackPress) {
                // The auto-mirrored arrow flips in right-to-left layouts, and the content
                // description is what accessibility services announce.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
            }
        }
    )
}
