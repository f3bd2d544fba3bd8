// Stands in for Firebase's FirebaseStorage: files served from the folder named by the system
// property "storage.dir".
package com.google.firebase.storage;

public final class FirebaseStorage {
    public static final String DIR_PROPERTY = "storage.dir";
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** The root of the storage folder. */
    public StorageReference getReference() {
        return new StorageReference("");
    }
}
