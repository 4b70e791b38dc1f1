/*
 * Sums cacheSize over the items on Dispatchers.Default without touching any file; an empty list
 * gives 0.
 */
package app.files.size

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The installed apps that have cache, found by the cache scan.
 */
data class CacheItemsTask(val cacheItems: List<CacheItem>) : JunkResultResolver {

    override suspend fun resolve(): Long = withContext(Dispatchers.Default) {
        cacheItems.sumOf { it.cacheSize }
    }
}
