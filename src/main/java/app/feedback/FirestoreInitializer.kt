/*
 * Checks that Firestore answers by fetching at most one document from the "feedbacks" collection
 * of the default instance. initialize returns true once that fetch completes. If the fetch throws,
 * it logs the error and returns false, with separate log messages for Firestore errors and for any
 * other exception.
 */
package app.feedback

import android.util.Log
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

object FirestoreInitializer {
    suspend fun initialize(): Boolean {
        return try {
            val query = FirebaseFirestore.getInstance()
                .collection("feedbacks")
            // Fetches at most one document to check that Firestore responds
            val task = query.limit(1L).get()
            task.await()
            true
        } catch (e: FirebaseFirestoreException) {
            Log.e("FirestoreInitializer", "Firestore setup error: ${e.message}")
            false
        } catch (e: Exception) {
            Log.e("FirestoreInitializer", "Unexpected error during Firestore initialization: ${e.message}")
            false
        }
    }
}
