/*
 * Waits reloadDelayMillis in the calling coroutine, then launches destroyAdsCoroutine on the main
 * dispatcher in the given scope; cancellation during the delay stops the destruction.
 */
package app.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun delayedDestroyAdsCoroutine(
    coroutineScope: CoroutineScope,
    adManager: AdManager,
    adTypeResId: Int,
    adPurposeKey: String,
    cacheKey: String
) {
    delay(adManager.reloadDelayMillis)
    coroutineScope.launch(Dispatchers.Main) {
        destroyAdsCoroutine(adManager, adTypeResId, adPurposeKey, cacheKey)
    }
}
