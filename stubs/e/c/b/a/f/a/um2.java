// Stand-in for the Mobile Ads SDK's ad-loader builder factory (obfuscated name): b(..) returns a new jn2 (typed Object).
package e.c.b.a.f.a;

import android.content.Context;

public class um2 {
    public um2(mm2 factory, Context context, String adUnitId, jb adapterCreator) { }

    public Object b(Context context, boolean remote) { return new jn2(); }
}
