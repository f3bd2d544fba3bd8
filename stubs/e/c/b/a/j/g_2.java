// Stands in for Play services' OnSuccessListener (obfuscated e.c.b.a.j.g_2).
package e.c.b.a.j;

public interface g_2<T> {
    void a(T result);
}
