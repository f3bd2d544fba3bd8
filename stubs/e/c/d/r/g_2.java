// Stands in for Firestore's snapshot EventListener under its obfuscated name e.c.d.r.g_2
// (com.google.firebase.firestore.EventListener extends it).
package e.c.d.r;

public interface g_2<T> {
    void a(T value, i error);
}
