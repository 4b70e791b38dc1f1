/*
 * Draws one row of the cache list: the app icon, the app name, the package name and the formatted
 * cache size, followed by a chevron at the end. A tap anywhere on the row calls onItemClick with
 * this item. All shown values are read from cacheItem each time the row is composed.
 */
package app.cache

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.helpers.AppUtils
import app.theme.SecondaryTextColor as TextSecondary
import util.formatBytes
import com.google.accompanist.drawablepainter.rememberDrawablePainter

@Composable
fun cacheItemRow(cacheItem: CacheItem, onItemClick: (CacheItem) -> Unit, onToggleSelection: (CacheItem) -> Unit) {
    val isSelected = remember { mutableStateOf(cacheItem.isSelected) }

    val onItemClickHandler = {
        onItemClick(cacheItem)
    }

    var appName = cacheItem.appName

    // Modifiers apply from outside in. The white background fills the whole row, but clickable
    // comes after padding, so the 20 dp side and 8 dp vertical margins are not part of the tap
    // target.
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 20.dp, vertical = 8.dp)
            .clickable(onClick = onItemClickHandler),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The padding is applied inside the 40 dp size, so the icon is drawn in a 32 dp by 40 dp
        // area with 8 dp of space on its right.
        Image(
            painter = rememberDrawablePainter(cacheItem.icon),
            contentDescription = null,
            modifier = Modifier.size(40.dp).padding(end = 8.dp)
        )

        // The weight gives this column all the width left over after the icon and chevron, which
        // pushes the chevron to the row's end.
        Column(
            modifier = Modifier.weight(1f).padding(start = 8.dp)
        ) {
            Text(appName, color = Color.DarkGray, style = MaterialTheme.typography.bodyLarge)

            Text(cacheItem.packageName, style = MaterialTheme.typography.bodySmall.copy(color = TextSecondary))

            val cacheSize = cacheItem.cacheSize
            // The size is converted to Double because formatBytes takes a Double.
            Text(formatBytes(cacheSize.toDouble()), style = MaterialTheme.typography.bodySmall.copy(color = TextSecondary))
        }

        Icon(
            imageVector = AppUtils.carretRight,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color.DarkGray
        )
    }
}
