// Stands in for Firestore's DocumentReference: reads the document from FirebaseFirestore's data
// file when called; a document that is not there reads as not existing.
package com.google.firebase.firestore;

public final class DocumentReference {
    private final String collection;
    private final String id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    /** A finished task holding the document, or failed. */
    public e.c.b.a.j.i<e.c.d.r.f_2> get() {
        return FirebaseFirestore.task(this::snapshot);
    }

    /** Delivers the current document (or the error, with a null value) once, on the main thread,
     * unless the registration is removed first. */
    public ListenerRegistration addSnapshotListener(e.c.d.r.g_2<? super e.c.d.r.f_2> listener) {
        return FirebaseFirestore.deliver(this::snapshot, listener);
    }

    private e.c.d.r.f_2 snapshot() throws FirebaseFirestoreException {
        return new e.c.d.r.f_2(FirebaseFirestore.read(collection).get(id));
    }
}
