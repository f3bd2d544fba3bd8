// Stand-in for the Mobile Ads SDK's object wrapper (obfuscated name): keeps the wrapped object.
package e.c.b.a.d;

public class b {
    private final Object wrapped;

    public b(Object wrapped) { this.wrapped = wrapped; }
}
