package app.feedback

import android.util.Log
import androidx.datastore.preferences.core.edit
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import java.util.HashMap
import kotlinx.coroutines.tasks.await

/**
 * Gets a Firestore instance, creating it at most once under a lock on the holder. It then adds
 * ratingMap to a collection and clears the pending entry. If the instance cannot be obtained, it
 * logs the failure, saves the rating and feedbackType as pending, and schedules a retry. The
 * returned Result reports only whether the instance was obtained. An exception from the write or
 * its await is not caught here and reaches the caller.
 */
internal suspend fun FeedbackSubmitter.submitFeedbackJob(ratingMap: HashMap<String, Any>, rating: Int, feedbackType: String): Result<FirebaseFirestore> {
        val holder = firestoreHolder
        // Obtain the Firestore instance, initialising Firebase once if needed
        val result: Result<FirebaseFirestore> = try {
            Result.success(
                holder.firestore ?: synchronized(holder) {
                    holder.firestore
                        ?: (if (FirebaseApp.initializeApp(holder.context) != null) {
                            FirebaseFirestore.getInstance().also { holder.firestore = it }
                        } else {
                            null
                        })
                        ?: throw IllegalStateException("Firebase initialization failed")
                }
            )
        } catch (e: Exception) {
            Result.failure(e)
        }

        result.onSuccess { firestore ->
            firestore.a().add(ratingMap).await()
            with(submitter) {
                // After a successful write, any stored pending entry is dropped so the retry job
                // does not send it again.
                submitter.context.dataStore.edit { prefs ->
                    prefs.remove(OFFLINE_QUEUE_KEY)
                }
            }
        }.onFailure {
            Log.e("FeedbackSubmitter", "Submission failed", it)
            // feedbackType is stored as the feedback text before a retry is scheduled on the
            // companion.
            submitter.submitFeedback(rating, feedbackType)
            FeedbackSubmitter.enqueueRetry(context)
        }
        return result
    }
