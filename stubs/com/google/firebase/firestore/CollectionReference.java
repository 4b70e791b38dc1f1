// Stand-in for Firebase Firestore (com.google.firebase:firebase-firestore, not served by Maven Central): one collection
// kept in memory by FirebaseFirestore; add stores a document under a new id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, Long.MAX_VALUE);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path, documentPath);
    }

    public Task<DocumentReference> add(Object data) {
        // In this stub the id is a UUID, unlike Firestore's 20-character auto ids.
        DocumentReference document = document(UUID.randomUUID().toString());
        Task<Void> written = document.set(data);
        return written.isSuccessful() ? Tasks.forResult(document) : Tasks.forException(written.getException());
    }
}
