/*
 * withCacheSize copies every other field, including the current isSelected. isSelected also takes
 * part in equals and hashCode.
 */
package app.files.size

import android.graphics.drawable.Drawable

/**
 * One installed app with cache. isSelected is changed in place by the review screen.
 */
data class CacheItem(
    val packageName: String,
    val appName: String,
    val icon: Drawable,
    val cacheSize: Long,
    val isSystemApp: Boolean,
    var isSelected: Boolean,
) {
    fun withCacheSize(cacheSize: Long): CacheItem = copy(cacheSize = cacheSize)
}
