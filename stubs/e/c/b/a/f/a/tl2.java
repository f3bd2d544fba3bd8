// Stand-in for the Mobile Ads SDK's ad listener wrapper (obfuscated name).
package e.c.b.a.f.a;

import e.c.b.a.a.c_2;

public class tl2 {
    public tl2(c_2 listener) { }
}
