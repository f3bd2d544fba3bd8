// Stands in for the obfuscated e.c.f.a.a that TextHelper.appendTwoFields reads: two strings.
package e.c.f.a;

public class a {
    private final String l;
    private final String h;

    public a(String l, String h) {
        this.l = l;
        this.h = h;
    }

    public String L() {
        return l;
    }

    public String H() {
        return h;
    }
}
