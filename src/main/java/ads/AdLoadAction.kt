package ads

import app.ads.AdManager
import app.ads.AdPurpose
import app.ads.DelayedDestroyAdsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdLoadAction(val host: AdManager, val labelResId: Int, val tag: AdPurpose) : Function0 {
    override fun invoke(): Any? {
        val adTag = tag.tag
        val context = host.activity
        val adUnitId = context.getString(labelResId)
        val adKey = "$adTag|$adUnitId"
        // The earlier request under this key gets a(null) before its map entry is overwritten.
        // This leaves at most one entry per key.
        val existingRequest = host.pendingRequests[adKey]
        if (existingRequest != null) {
            existingRequest.a(null)
        }
        val ioDispatcher = Dispatchers.IO
        val coroutine = DelayedDestroyAdsCoroutine(host, labelResId, adTag, adKey, null)
        // The new coroutine is started on the IO dispatcher within host.scope.
        host.pendingRequests.put(adKey, host.scope.launch(ioDispatcher, block = coroutine as suspend kotlinx.coroutines.CoroutineScope.() -> Unit))
        return Unit
    }
}
