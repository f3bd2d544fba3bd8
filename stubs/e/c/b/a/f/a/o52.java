// Stand-in for an obfuscated Mobile Ads SDK class used only as a map value type.
package e.c.b.a.f.a;

public class o52 {
}
