// Stand-in for the Mobile Ads SDK's UI-thread helper (obfuscated name): b is a Handler on the main Looper.
package e.c.b.a.f.a;

import android.os.Handler;
import android.os.Looper;

public class cm {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
