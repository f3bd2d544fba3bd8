// Stand-in for the Mobile Ads SDK's request parcel (obfuscated name): a(..) turns a request into what the loader's R1 takes.
package e.c.b.a.f.a;

import android.content.Context;

public class zl2 {
    private zl2() { }

    public static zl2 a(Context context, ip2 request) { return new zl2(); }
}
