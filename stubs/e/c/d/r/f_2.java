// Stands in for Firestore's DocumentSnapshot (obfuscated e.c.d.r.f_2): one document's fields, or
// a document that does not exist.
package e.c.d.r;

import java.util.Map;

public class f_2 {
    /** The document's fields, or null when it does not exist. */
    final Map<String, Object> data;

    public f_2(Map<String, Object> data) {
        this.data = data;
    }

    /** Whether the document exists. */
    public boolean a() {
        return data != null;
    }

    /** The field's value, or null when the field or the document is missing. */
    public Object b(String key) {
        return data == null ? null : data.get(key);
    }
}
