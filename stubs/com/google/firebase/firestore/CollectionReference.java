// Stands in for Firestore's CollectionReference: reads the collection from FirebaseFirestore's
// data file when called.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CollectionReference {
    private final String name;

    CollectionReference(String name) {
        this.name = name;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(name, id);
    }

    /** A finished task holding the collection's documents in file order, or failed. */
    public Task<QuerySnapshot> get() {
        return FirebaseFirestore.task(this::snapshot);
    }

    /** Delivers the current snapshot (or the error, with a null value) once, on the main thread,
     * unless the registration is removed first. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return FirebaseFirestore.deliver(this::snapshot, listener);
    }

    private QuerySnapshot snapshot() throws FirebaseFirestoreException {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        for (Map<String, Object> fields : FirebaseFirestore.read(name).values()) {
            documents.add(new QueryDocumentSnapshot(fields));
        }
        return new QuerySnapshot(documents);
    }
}
