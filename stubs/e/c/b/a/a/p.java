// Stand-in for the Mobile Ads SDK's request configuration (obfuscated name): two int settings, -1 when unset.
package e.c.b.a.a;

public class p {
    public int a = -1;
    public int b = -1;
}
