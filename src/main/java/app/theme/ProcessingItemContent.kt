/*
 * Wraps one EmailWithBreaches in a callable class. Its composable invoke draws ScanResultItem in a
 * padded, full-size Column. Only while the check result's status is PROCESSING, it also draws a
 * white card below the item, whose body comes from NotificationCardContent.content.
 */
package app.theme

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import breach.BreachStatus
import breach.EmailWithBreaches

import common.AppUtils.Companion.ScanResultItem

import unnamed.NotificationCardContent

// List item with the scan result and, while it is processing, a progress indicator
class ProcessingItemContent(val state: EmailWithBreaches) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            ScanResultItem(state, null, true)
            if (state.emailCheckResult.status == BreachStatus.PROCESSING) {
                // The 8dp vertical padding separates the card from the result item. The content
                // colour follows the theme's onSurface, while the container stays white whatever
                // the theme.
                Card(
                    modifier = Modifier.padding(vertical = 8.dp),
                    shape = MaterialTheme.shapes.medium,
                    colors = CardDefaults.cardColors(containerColor = Color.White, contentColor = MaterialTheme.colorScheme.onSurface),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                    content = NotificationCardContent.content
                )
            }
        }
    }
}
