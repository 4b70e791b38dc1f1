// Stand-in for Firebase Firestore (com.google.firebase:firebase-firestore, not served by Maven Central). No server is
// asked: documents are kept in memory, per collection, for as long as the process runs. setFailing(true) makes every
// read and write fail with a FirebaseFirestoreException, so the callers' retry paths can be reached.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Collection path to its documents (id to data), in the order written. */
    final Map<String, Map<String, Object>> collections = new LinkedHashMap<>();
    volatile boolean failing;

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /**
     * This stub checks no path, while Firestore throws IllegalArgumentException for a collection
     * path with an even number of segments.
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** While true, every read and write of this stand-in fails. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    synchronized Map<String, Object> documents(String collectionPath) {
        return collections.computeIfAbsent(collectionPath, path -> new LinkedHashMap<>());
    }
}
