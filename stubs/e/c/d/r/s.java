// Stands in for Firestore's QuerySnapshot under its obfuscated name e.c.d.r.s: the documents of a
// query, in order (com.google.firebase.firestore.QuerySnapshot extends it).
package e.c.d.r;

import java.util.Iterator;
import java.util.List;

public class s implements Iterable<r> {
    private final List<r> documents;

    public s(List<r> documents) {
        this.documents = documents;
    }

    @Override
    public Iterator<r> iterator() {
        return documents.iterator();
    }
}
