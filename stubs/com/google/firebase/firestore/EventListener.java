// Stands in for Firestore's snapshot EventListener (clear name of e.c.d.r.g_2): a(...) hands on
// to onEvent.
package com.google.firebase.firestore;

public interface EventListener<T> extends e.c.d.r.g_2<T> {
    void onEvent(T value, FirebaseFirestoreException error);

    @Override
    default void a(T value, e.c.d.r.i error) {
        onEvent(value, (FirebaseFirestoreException) error);
    }
}
