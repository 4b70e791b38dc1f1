package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ee.evralor.security.R

/** Slots of the similar-photos screen body (PaddedContent). */
object ScanScreenComposables {
    /** The retry button under "nothing found": compares again with a lower precision. */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.try_now))
    }
}
