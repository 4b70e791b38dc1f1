package app.startup3

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.work.impl.constraints.ConstraintsState
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

object StoredSessionReader {
    suspend fun onSessionDataReadError(
        flowCollector: FlowCollector<Preferences>,
        throwable: Throwable
    ) {
        // Any throwable, not only I/O errors, is logged and replaced by an empty value.
        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", throwable)
        flowCollector.emit(emptyPreferences())
    }

    // Only I/O errors fall back to an empty value; anything else is rethrown.
    suspend fun onPreferencesReadError(flowCollector: FlowCollector<Preferences>, throwable: Throwable) {
        if (throwable is IOException) {
            Log.e("DataStoreManager", "Error reading preferences", throwable)
            flowCollector.emit(emptyPreferences())
            return
        }
        throw throwable
    }

    // Emits the first value that differs from the default, or the default itself.
    suspend fun emitFirstNonDefault(
        flowCollector: FlowCollector<ConstraintsState>,
        values: Array<out ConstraintsState?>
    ) {
        // A null entry also ends the search, and the default is then emitted.
        val firstNonDefault = values.firstOrNull { it != ConstraintsState.ConstraintsMet }
        flowCollector.emit(firstNonDefault ?: ConstraintsState.ConstraintsMet)
    }
}
