/*
 * Wraps PremiumCardContent in a full-width Material 3 Card whose click goes straight to onClick.
 */
package premiumcard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The scan screen's Premium offer to a free user: [PremiumCardContent] in a card; a tap calls [onClick]. */
@Composable
fun PremiumCard(onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) { PremiumCardContent() }
}
