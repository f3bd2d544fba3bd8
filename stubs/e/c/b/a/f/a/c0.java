// Stand-in for the Mobile Ads SDK's feature flag (obfuscated name): holds a fixed value.
package e.c.b.a.f.a;

public class c0<T> {
    final T value;

    c0(T value) { this.value = value; }
}
