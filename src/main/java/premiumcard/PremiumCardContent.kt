/*
 * Draws one row for a premium card, with the card's text on the left and a chevron on the right
 * tinted in the theme's primary color. Callers invoke the object itself like a function, as
 * PremiumCardContent().
 */
package premiumcard

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import ee.evralor.security.R

object PremiumCardContent {
    @Composable
    operator fun invoke() {
        // The two padding calls stack, giving 16 dp on the left and right and 12 dp on the top and
        // bottom.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val text = stringResource(R.string.premium_card_text)
            // weight(1f) gives the text all width the icon leaves free, which keeps the chevron at
            // the row's end.
            Text(modifier = Modifier.weight(1f), text = text, style = MaterialTheme.typography.bodySmall)
            val chevronRightIcon = Icons.Filled.ChevronRight
            // A null content description marks the icon as decorative, so accessibility services
            // skip it.
            Icon(modifier = Modifier.size(24.dp), imageVector = chevronRightIcon,
                contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        }
    }
}
