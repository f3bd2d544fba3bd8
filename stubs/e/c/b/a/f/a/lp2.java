// Stand-in for the Mobile Ads SDK's ad request parameters (obfuscated name): d test device ids, b network extras, o content flag.
package e.c.b.a.f.a;

import android.os.Bundle;
import java.util.HashSet;
import java.util.Set;

public class lp2 {
    public final Set<String> d = new HashSet<>();
    public final Bundle b = new Bundle();
    public int o;
}
