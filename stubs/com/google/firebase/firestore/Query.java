// Stand-in for Firebase Firestore (com.google.firebase:firebase-firestore, not served by Maven Central): a read of the
// documents of one collection, kept in memory by FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;

public class Query {
    final FirebaseFirestore firestore;
    final String path;
    private final long limit;

    Query(FirebaseFirestore firestore, String path, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.limit = limit;
    }

    public Query limit(long limit) {
        // This stub takes any limit, while Firestore throws IllegalArgumentException for a limit
        // of zero or less.
        return new Query(firestore, path, limit);
    }

    public Task<QuerySnapshot> get() {
        if (firestore.failing) return Tasks.forException(new FirebaseFirestoreException("Firestore is set to fail"));
        synchronized (firestore) {
            List<Object> documents = new ArrayList<>(firestore.documents(path).values());
            return Tasks.forResult(new QuerySnapshot(documents.subList(0, (int) Math.min(limit, documents.size()))));
        }
    }
}
