// Stands in for Guava's ListenableFuture (obfuscated e.c.c.e.a.b); nothing calls a method on it.
package e.c.c.e.a;

public interface b {
}
