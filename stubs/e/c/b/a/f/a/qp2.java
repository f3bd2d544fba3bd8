// Stand-in for the Mobile Ads SDK's placeholder settings manager (obfuscated name), made when start-up is unavailable.
package e.c.b.a.f.a;

public class qp2 {
    public qp2(pp2 settings) { }
}
