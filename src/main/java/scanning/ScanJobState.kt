/*
 * A suspend function object over a ProducerScope of ScanState. It keeps the scan's settings from
 * construction and, when invoked, hands the session and those settings to SelbeRixCoroutine.
 */
package scanning

import app.continuation.ScanManager
import app.continuation.SelbeRixCoroutine
import app.scan3.ScanState
import com.trustlook.sdk.cloudscan.CloudScanClient
import com.trustlook.sdk.cloudscan.CloudScanListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation

/**
 * The body of the state flow SelbeRixRunner collects: one scan of [scanType] started by [action]
 * through SelbeRixCoroutine, its states sent into the flow until the scan ends.
 */
class ScanJobState(
    private val repository: ScanManager,
    private val scanType: String,
    private val action: (CloudScanListener, CloudScanClient) -> Any?,
    private val apiCallCount: Int,
    private val isPrefetch: Boolean,
    private val scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (ProducerScope<ScanState>) -> Unit {
    /**
     * The action is wrapped in a new lambda that forwards listener and client unchanged. The other
     * arguments keep their constructor values, so each invoke starts from the same settings.
     */
    override suspend fun invoke(session: ProducerScope<ScanState>) {
        SelbeRixCoroutine(
            session,
            repository,
            scanType,
            { listener, client -> action(listener, client) },
            apiCallCount,
            isPrefetch,
            scope
        )
    }
}
