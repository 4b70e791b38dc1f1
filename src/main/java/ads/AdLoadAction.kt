/*
 * Launches delayedDestroyAdsCoroutine on the IO dispatcher for one ad slot and keeps at most one
 * such job per "tag|unitId" key in the host's requestTimestamps map.
 */
package ads

import app.ads.AdManager
import app.ads.AdPurpose
import app.ads.delayedDestroyAdsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdLoadAction(val host: AdManager, val labelResId: Int, val tag: AdPurpose) : () -> Any? {
    override fun invoke(): Any? {
        val adTag = tag.tag
        val context = host.activity
        val adUnitId = context.getString(labelResId)
        val adKey = "$adTag|$adUnitId"
        val existingRequest = host.requestTimestamps[adKey]
        // Cancelling the earlier job before put replaces it leaves only the newest launch running
        // for that key.
        if (existingRequest != null) {
            existingRequest.cancel(null)
        }
        val ioDispatcher = Dispatchers.IO
        val coroutine: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { delayedDestroyAdsCoroutine(this, host, labelResId, adTag, adKey) }
        host.requestTimestamps.put(adKey, host.scope.launch(ioDispatcher, block = coroutine))
        return Unit
    }
}
