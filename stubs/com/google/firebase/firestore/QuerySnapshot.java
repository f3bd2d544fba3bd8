// Stands in for Firestore's QuerySnapshot (clear name); the obfuscated e.c.d.r.s does the work.
package com.google.firebase.firestore;

import java.util.List;

public class QuerySnapshot extends e.c.d.r.s {
    public QuerySnapshot(List<e.c.d.r.r> documents) {
        super(documents);
    }
}
