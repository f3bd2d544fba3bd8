// Stands in for Firestore's QueryDocumentSnapshot: an existing document within a query result.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    public QueryDocumentSnapshot(Map<String, Object> data) {
        super(data);
    }

    public Map<String, Object> getData() {
        return data;
    }
}
