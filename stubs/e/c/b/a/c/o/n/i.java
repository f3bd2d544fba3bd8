// Stand-in for the Mobile Ads SDK's not-null check (obfuscated name): constructing one throws NullPointerException when the value is null.
package e.c.b.a.c.o.n;

public class i {
    public i(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }
}
