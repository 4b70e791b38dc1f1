/*
 * Pairs a MainApplication with a nullable Firestore reference that starts null.
 */
package app.feedback

import com.google.firebase.firestore.FirebaseFirestore
import ee.evralor.security.MainApplication

class FirestoreHolder(val context: MainApplication) {
    var firestore: FirebaseFirestore? = null
}
