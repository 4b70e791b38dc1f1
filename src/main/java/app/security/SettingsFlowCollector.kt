package app.security

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits `false` to the collector it is invoked with.
 */
class SettingsFlowCollector : suspend (FlowCollector<Boolean>) -> Unit {

    /**
     * Emits one false and returns, so a flow built from this completes after one value.
     */
    override suspend fun invoke(flow: FlowCollector<Boolean>) {
        flow.emit(false)
    }
}
