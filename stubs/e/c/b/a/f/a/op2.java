// Stand-in for the Mobile Ads SDK's initialization task (obfuscated name): only built and handed to the manager.
package e.c.b.a.f.a;

import android.content.Context;

public class op2 {
    public op2(pp2 settings, Context context) { }
}
