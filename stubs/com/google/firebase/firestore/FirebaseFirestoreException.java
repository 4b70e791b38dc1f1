// Stand-in for Firebase Firestore (com.google.firebase:firebase-firestore, not served by Maven Central): the error of
// a failed read or write (see FirebaseFirestore.setFailing).
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    /**
     * This stub takes no Code, and it lacks the getCode that Firestore's exception has.
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
