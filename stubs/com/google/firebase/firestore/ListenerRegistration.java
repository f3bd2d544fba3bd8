// Stands in for Firestore's ListenerRegistration: what a snapshot listener is registered under;
// remove() stops any delivery not yet made.
package com.google.firebase.firestore;

public final class ListenerRegistration {
    volatile boolean removed;

    public void remove() {
        removed = true;
    }
}
