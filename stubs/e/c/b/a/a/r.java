// Stand-in for the Mobile Ads SDK's video controller (obfuscated name): `a` is a lock, `b` is null when the ad has no video.
package e.c.b.a.a;

public class r {
    public final Object a = new Object();
    public Object b;

    /** Sets the video lifecycle callbacks; no video is played here, so they are never called. */
    public void a(a callbacks) { }

    public abstract static class a {
        public abstract void a();
    }
}
