// Stand-in for the Mobile Ads SDK's client singleton (obfuscated name): j is the instance, f reads flags, b is the client factory.
package e.c.b.a.f.a;

public class ym2 {
    public static final ym2 j = new ym2();

    public final Flags f = new Flags();
    public final mm2 b = new mm2();

    public static class Flags {
        public boolean a(c0<Boolean> flag) { return flag.value; }
    }
}
