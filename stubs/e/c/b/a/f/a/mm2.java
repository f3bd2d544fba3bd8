// Stand-in for the Mobile Ads SDK's client factory (obfuscated name): carries nothing.
package e.c.b.a.f.a;

public class mm2 {
}
