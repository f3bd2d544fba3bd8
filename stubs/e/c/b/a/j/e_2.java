// Stands in for Play services' OnCompleteListener (obfuscated e.c.b.a.j.e_2).
package e.c.b.a.j;

public interface e_2<T> {
    void a(i<T> task);
}
