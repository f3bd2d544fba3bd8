// Stand-in for the Mobile Ads SDK's ad request (obfuscated name), built from its nested builder `a`.
package e.c.b.a.a;

import android.os.Bundle;
import e.c.b.a.f.a.lp2;

public class e_2 {
    public e_2(a builder) { }

    public static class a {
        public final lp2 a = new lp2();

        public a() { }

        /** Adds network extras, keyed by the adapter class name. */
        public void a(Class<?> adapter, Bundle extras) { a.b.putBundle(adapter.getName(), extras); }
    }
}
