// Stand-in for the Mobile Ads SDK's mediation adapter creator (obfuscated name): carries nothing.
package e.c.b.a.f.a;

public class jb {
}
