package app.campaign

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

/** Emits the value stored under [key] in each preferences snapshot. */
class FlowMapper<T>(
    private val upstream: FlowCollector<T?>,
    private val key: Preferences.Key<T>,
    val variant: Int,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key emits null rather than skipping the snapshot; variant 1 (observeKeyAsBool)
        // emits false instead, as its flow holds no null.
        val value = value[key]
        upstream.emit(if (variant == 1) (value ?: false) as T else value)
    }
}
