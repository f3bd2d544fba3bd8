// Stand-in for an obfuscated Mobile Ads SDK class used only as a map key type.
package e.c.b.a.f.a;

public class zi1 {
}
