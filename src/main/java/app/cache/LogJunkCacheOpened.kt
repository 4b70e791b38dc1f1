/*
 * Logs an analytics event, then sends a CacheOpenedEvent for the package; send may suspend on the
 * channel.
 */
package app.cache

import app.event.CacheOpenedEvent
import app.event.EventBus

internal suspend fun logJunkCacheOpened(viewModel: CacheReviewViewModel, packageName: String) {
    viewModel.analyticsUtil.logEvent("junk_cache_app_info_opened", null)
    EventBus.eventChannel.send(CacheOpenedEvent(packageName))
}
