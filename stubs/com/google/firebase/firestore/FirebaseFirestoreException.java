// Stands in for Firestore's FirebaseFirestoreException (clear name of e.c.d.r.i).
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends e.c.d.r.i {
    public FirebaseFirestoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
