package app.startup3

import android.util.Log
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

object StoredSessionReader {
    suspend fun onSessionDataReadError(
        flowCollector: FlowCollector<m4.b>,
        throwable: Throwable
    ) {
        // Any throwable, not only I/O errors, is logged and replaced by an empty value.
        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", throwable)
        flowCollector.emit(a.a_2.q())
    }

    // Only I/O errors fall back to an empty value; anything else is rethrown.
    suspend fun onPreferencesReadError(flowCollector: FlowCollector<m4.b>, throwable: Throwable) {
        if (throwable is IOException) {
            Log.e("DataStoreManager", "Error reading preferences", throwable)
            flowCollector.emit(a.a_2.q())
            return
        }
        throw throwable
    }

    // Emits the first value that differs from the default, or the default itself.
    suspend fun emitFirstNonDefault(
        flowCollector: FlowCollector<q8.d_2>,
        values: Array<out q8.d_2?>
    ) {
        // A null entry also ends the search, and the default is then emitted.
        val firstNonDefault = values.firstOrNull { it != q8.b.a }
        flowCollector.emit(firstNonDefault ?: q8.b.a)
    }
}
