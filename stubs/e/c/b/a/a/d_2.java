// Stand-in for the Mobile Ads SDK's native ad loader (obfuscated name): a is the context, b the built loader that takes load requests.
package e.c.b.a.a;

import android.content.Context;
import e.c.b.a.f.a.jn2;

public class d_2 {
    public final Context a;
    public final jn2 b;

    public d_2(Context context, jn2 loader) {
        a = context;
        b = loader;
    }
}
