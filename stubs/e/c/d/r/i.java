// Stands in for Firestore's exception type under its obfuscated name e.c.d.r.i
// (FirebaseFirestoreException extends it).
package e.c.d.r;

public class i extends Exception {
    public i(String message, Throwable cause) {
        super(message, cause);
    }
}
