// Stand-in for the Mobile Ads SDK's settings singleton (obfuscated name): start-up state, queued init listeners and the manager.
package e.c.b.a.f.a;

import android.content.Context;
import e.c.b.a.a.p;
import e.c.b.a.a.x.c_2;
import java.util.ArrayList;
import java.util.List;

public class pp2 {
    private static final pp2 INSTANCE = new pp2();

    /** Lock. */
    public final Object b = new Object();
    /** Start-up in progress. */
    public boolean d;
    /** Start-up finished. */
    public boolean e_4;
    public final List<c_2> a_4 = new ArrayList<>();
    public final go2 c = new go2();
    public final p g = new p();
    public qp2 h;

    public static pp2 e() { return INSTANCE; }

    /** Current initialization status. */
    public e.c.b.a.a.x.b a() { return new e.c.b.a.a.x.b(); }

    /** Start-up configuration handed to the manager's K1. */
    public Object a(Object options) { return options; }

    public void d(Context context) { }

    /** Version string; it does not end in "0". */
    public String b() { return "1"; }
}
