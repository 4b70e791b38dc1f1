/*
 * Adapts cacheItemRow, whose callbacks receive the whole item, to callbacks that receive only
 * item.packageName.
 */
package app.cache

import androidx.compose.runtime.Composable
import app.files.size.CacheItem

/**
 * The cache review row under the name the list uses: a tap hands the package name to onClick.
 * onLongPress gets the package name when the row asks for a recalculation.
 */
@Composable
fun CacheItemRow(item: CacheItem, onClick: (String) -> Unit, onLongPress: (String) -> Unit) {
    cacheItemRow(item, { onClick(it.packageName) }, { onLongPress(it.packageName) })
}
