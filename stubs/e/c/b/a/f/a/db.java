// Stand-in for the Mobile Ads SDK's adapter-startup helper (obfuscated name): a lazily set singleton b whose a(..) does nothing.
package e.c.b.a.f.a;

import android.content.Context;

public class db {
    public static db b;

    public db() { }

    public void a(Context context, Object options) { }
}
