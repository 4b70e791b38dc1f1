// Stand-in for Firebase Firestore (com.google.firebase:firebase-firestore, not served by Maven Central): one document
// of a collection kept in memory by FirebaseFirestore; set replaces its data.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Task<Void> set(Object data) {
        if (firestore.failing) return Tasks.forException(new FirebaseFirestoreException("Firestore is set to fail"));
        synchronized (firestore) {
            // The object is stored as given, without the conversion to fields that Firestore does.
            firestore.documents(collectionPath).put(id, data);
        }
        return Tasks.forResult(null);
    }
}
