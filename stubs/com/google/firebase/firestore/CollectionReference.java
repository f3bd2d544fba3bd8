// Stands in for Firestore's CollectionReference: reads the collection from FirebaseFirestore's
// data file when called.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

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
    public e.c.b.a.j.i<e.c.d.r.s> get() {
        try {
            return e.c.b.a.j.i.success(snapshot());
        } catch (FirebaseFirestoreException ex) {
            return e.c.b.a.j.i.failure(ex);
        }
    }

    /** Delivers the current snapshot (or the error, with a null value) once, on the main thread. */
    public void addSnapshotListener(EventListener<QuerySnapshot> listener) {
        QuerySnapshot value = null;
        FirebaseFirestoreException error = null;
        try {
            value = snapshot();
        } catch (FirebaseFirestoreException ex) {
            error = ex;
        }
        QuerySnapshot finalValue = value;
        FirebaseFirestoreException finalError = error;
        new Handler(Looper.getMainLooper()).post(() -> listener.onEvent(finalValue, finalError));
    }

    private QuerySnapshot snapshot() throws FirebaseFirestoreException {
        List<e.c.d.r.r> documents = new ArrayList<>();
        for (Map<String, Object> fields : FirebaseFirestore.read(name).values()) {
            documents.add(new e.c.d.r.r(fields));
        }
        return new QuerySnapshot(documents);
    }
}
