// Stands in for Firestore's DocumentSnapshot: one document's fields, or a document that does not
// exist.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    /** The document's fields, or null when it does not exist. */
    final Map<String, Object> data;

    public DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    /** Whether the document exists. */
    public boolean exists() {
        return data != null;
    }

    /** The field's value, or null when the field or the document is missing. */
    public Object get(String key) {
        return data == null ? null : data.get(key);
    }
}
