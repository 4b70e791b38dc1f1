/*
 * Keeps one pending feedback entry in a preferences DataStore named "feedback_store", stored as
 * JSON under a single key. Each call to submitFeedback overwrites any entry already there.
 */
package app.feedback

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.serialization.json.Json

class FeedbackStore(val context: Context) {
    /**
     * This is declared as a member extension, so callers outside the class reach it only inside
     * with(store).
     */
    val Context.dataStore by preferencesDataStore(name = "feedback_store")

    val OFFLINE_QUEUE_KEY = stringPreferencesKey("pending_feedback")

    // Save feedback for later retry
    suspend fun submitFeedback(rating: Int, feedback: String) {
        val pending = PendingFeedback(
            rating = rating,
            feedback = feedback
        )
        val json = Json.encodeToString(PendingFeedback.serializer(), pending)

        context.dataStore.edit { prefs ->
            prefs[OFFLINE_QUEUE_KEY] = json
        }
    }
}
