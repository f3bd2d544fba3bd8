// Stands in for Firestore's QueryDocumentSnapshot (obfuscated e.c.d.r.r): an existing document
// within a query result; d() and getData() give its fields.
package e.c.d.r;

import java.util.Map;

public class r extends f_2 {
    public r(Map<String, Object> data) {
        super(data);
    }

    public Map<String, Object> d() {
        return data;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
