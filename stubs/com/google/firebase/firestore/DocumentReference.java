// Stands in for Firestore's DocumentReference: reads the document from FirebaseFirestore's data
// file when called; a document that is not there reads as not existing.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public final class DocumentReference {
    private final String collection;
    private final String id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    /** A finished task holding the document, or failed. */
    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.task(this::snapshot);
    }

    /** Delivers the current document (or the error, with a null value) once, on the main thread,
     * unless the registration is removed first. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return FirebaseFirestore.deliver(this::snapshot, listener);
    }

    private DocumentSnapshot snapshot() throws FirebaseFirestoreException {
        return new DocumentSnapshot(FirebaseFirestore.read(collection).get(id));
    }
}
