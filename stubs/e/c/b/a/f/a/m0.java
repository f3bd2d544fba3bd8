// Stand-in for the Mobile Ads SDK's flag registry (obfuscated name): a3 is the "initialization available" flag, set to false here.
package e.c.b.a.f.a;

import android.content.Context;

public class m0 {
    public static final c0<Boolean> a3 = new c0<>(false);

    /** Loads the flags; they are fixed here, so nothing happens. */
    public static void a(Context context) { }
}
