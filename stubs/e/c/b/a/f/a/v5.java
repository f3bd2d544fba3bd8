// Stand-in for the Mobile Ads SDK's native-ad-loaded listener wrapper (obfuscated name): keeps the listener in `a`.
package e.c.b.a.f.a;

import e.c.b.a.a.u.k;

public class v5 {
    public final k.a a;

    public v5(k.a listener) { a = listener; }
}
