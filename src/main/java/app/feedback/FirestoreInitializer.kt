package app.feedback

import android.util.Log
import app.util5.CommonUtils
import app.util6.FirestoreSetupException
import com.google.firebase.firestore.FirebaseFirestore
import store.FirestoreQuery

object FirestoreInitializer {
    /**
     * Returns true only if a one-document query completes. Every exception, setup or otherwise, is
     * logged and turned into false instead of propagating.
     */
    suspend fun initialize(): Boolean {
        return try {
            val query = FirebaseFirestore.b()
                .a()
            // Fetches at most one document to check that Firestore responds
            val task = FirestoreQuery(query.coreQuery.limit(1L), query.firestore).get()
            CommonUtils.awaitTask(task)
            true
        } catch (e: FirestoreSetupException) {
            Log.e("FirestoreInitializer", "Firestore setup error: ${e.message}")
            false
        } catch (e: Exception) {
            Log.e("FirestoreInitializer", "Unexpected error during Firestore initialization: ${e.message}")
            false
        }
    }
}
