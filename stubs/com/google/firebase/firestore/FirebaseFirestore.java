// Stands in for Firebase's FirebaseFirestore: a local store whose collections are read, at each
// call, from the JSON file named by the system property "firestore.data", shaped
// {"<collection>": {"<docId>": {"field": value, ...}, ...}, ...}. No property set: an empty store.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FirebaseFirestore {
    public static final String DATA_PROPERTY = "firestore.data";
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(name);
    }

    /** One read of the data file, which may fail. */
    interface Read<T> {
        T get() throws FirebaseFirestoreException;
    }

    /** A finished task holding what read gives, or failed. */
    static <T> Task<T> task(Read<T> read) {
        try {
            return Tasks.forResult(read.get());
        } catch (FirebaseFirestoreException ex) {
            return Tasks.forException(ex);
        }
    }

    /**
     * Delivers what read gives now (or the error, with a null value) once, on the main thread,
     * unless the registration returned is removed first.
     */
    static <T> ListenerRegistration deliver(Read<T> read, EventListener<? super T> listener) {
        T value = null;
        FirebaseFirestoreException error = null;
        try {
            value = read.get();
        } catch (FirebaseFirestoreException ex) {
            error = ex;
        }
        T finalValue = value;
        FirebaseFirestoreException finalError = error;
        ListenerRegistration registration = new ListenerRegistration();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!registration.removed) listener.onEvent(finalValue, finalError);
        });
        return registration;
    }

    /** The collection's documents, id to fields, in file order; empty when it is not there. */
    static Map<String, Map<String, Object>> read(String collection) throws FirebaseFirestoreException {
        Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
        String path = System.getProperty(DATA_PROPERTY);
        if (path == null) {
            return documents;
        }
        try {
            String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
            JSONObject all = new JSONObject(text);
            if (all.has(collection)) {
                JSONObject found = all.getJSONObject(collection);
                for (Iterator<String> ids = found.keys(); ids.hasNext(); ) {
                    String id = ids.next();
                    documents.put(id, toMap(found.getJSONObject(id)));
                }
            }
            return documents;
        } catch (Exception e) {
            throw new FirebaseFirestoreException("Cannot read " + path, e);
        }
    }

    // JSON values as Firestore gives them: whole numbers as Long, objects as maps, arrays as lists.
    private static Object toValue(Object json) throws Exception {
        if (json == JSONObject.NULL) return null;
        if (json instanceof Integer) return ((Integer) json).longValue();
        if (json instanceof JSONObject) return toMap((JSONObject) json);
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int n = 0; n < array.length(); n++) list.add(toValue(array.get(n)));
            return list;
        }
        return json;
    }

    private static Map<String, Object> toMap(JSONObject json) throws Exception {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(json.get(key)));
        }
        return map;
    }
}
