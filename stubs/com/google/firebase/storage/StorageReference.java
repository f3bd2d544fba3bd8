// Stands in for Firebase's StorageReference: a path under FirebaseStorage's folder.
package com.google.firebase.storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String relative) {
        return new StorageReference(path.isEmpty() ? relative : path + "/" + relative);
    }

    /** A finished task with the file's bytes; fails when the file is missing or over max bytes. */
    public Task<byte[]> getBytes(long max) {
        try {
            String dir = System.getProperty(FirebaseStorage.DIR_PROPERTY);
            if (dir == null) {
                throw new IOException("No storage folder: " + FirebaseStorage.DIR_PROPERTY + " is not set");
            }
            File file = new File(dir, path);
            if (!file.isFile()) {
                throw new IOException("No such file: " + path);
            }
            if (file.length() > max) {
                throw new IOException(path + " is over " + max + " bytes");
            }
            return Tasks.forResult(Files.readAllBytes(file.toPath()));
        } catch (IOException ex) {
            return Tasks.forException(ex);
        }
    }
}
