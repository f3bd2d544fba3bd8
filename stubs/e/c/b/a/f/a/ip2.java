// Stand-in for the Mobile Ads SDK's built ad request (obfuscated name), made from request parameters.
package e.c.b.a.f.a;

public class ip2 {
    public ip2(lp2 params) { }
}
