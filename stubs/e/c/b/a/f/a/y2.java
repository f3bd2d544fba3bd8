// Stand-in for the Mobile Ads SDK's native ad options parcel (obfuscated name).
package e.c.b.a.f.a;

import e.c.b.a.a.u.d_2;

public class y2 {
    public y2(d_2 options) { }
}
