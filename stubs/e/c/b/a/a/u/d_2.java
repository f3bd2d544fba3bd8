// Stand-in for the Mobile Ads SDK's native ad options (obfuscated name), built from its nested builder `a`.
package e.c.b.a.a.u;

import e.c.b.a.a.s;

public class d_2 {
    private d_2() { }

    public static class a {
        /** Video options. */
        public s e;

        public a() { }

        public d_2 a() { return new d_2(); }
    }
}
