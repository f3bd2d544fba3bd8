// Stand-in for the Mobile Ads SDK's video options (obfuscated name), built from its nested builder `a`.
package e.c.b.a.a;

public class s {
    public s(a builder, Object extra) { }

    public static class a {
        public a() { }
    }
}
