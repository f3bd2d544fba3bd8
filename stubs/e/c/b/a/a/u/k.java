// Stand-in for the Mobile Ads SDK's unified native ad (obfuscated name): asset getters, video controller and the loaded-ad listener `a`.
package e.c.b.a.a.u;

import e.c.b.a.a.r;

public abstract class k {
    /** Advertiser, or null. */
    public abstract String a();
    /** Body, or null. */
    public abstract String b();
    /** Call to action, or null. */
    public abstract String c();
    /** Price, or null. */
    public abstract String d();
    /** Star rating, or null. */
    public abstract Double e();
    /** Store, or null. */
    public abstract String f();
    public abstract r g();

    public interface a {
        void e(k ad);
    }
}
