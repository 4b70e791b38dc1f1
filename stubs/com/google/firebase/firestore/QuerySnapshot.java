// Stand-in for Firebase Firestore (com.google.firebase:firebase-firestore, not served by Maven Central): the documents
// a Query read.
package com.google.firebase.firestore;

import java.util.List;

/**
 * This stub offers only size, unlike Firestore's snapshot, which has getDocuments.
 */
public class QuerySnapshot {
    private final List<Object> documents;

    QuerySnapshot(List<Object> documents) {
        this.documents = documents;
    }

    public int size() {
        return documents.size();
    }
}
