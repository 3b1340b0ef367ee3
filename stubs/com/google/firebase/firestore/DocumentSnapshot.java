// Stand-in for Cloud Firestore, which no registry here serves: a small in-memory document store
// shared by the process; reads and writes complete at once.
package com.google.firebase.firestore;

import java.util.Map;

public final class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    /** A snapshot of a document read from the local cache, which this store does not keep: it holds no data. */
    public DocumentSnapshot(FirebaseFirestore firestore, String key, documents.DocumentEntry document, boolean fromCache, boolean hasPendingWrites) {
        this(null);
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
