// Stand-in for the Mobile Ads SDK's request-configuration parcel (obfuscated name), wrapping a configuration for the manager.
package e.c.b.a.f.a;

import e.c.b.a.a.p;

public class r {
    public r(p configuration) { }
}
