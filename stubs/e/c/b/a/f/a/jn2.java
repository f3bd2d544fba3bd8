// Stand-in for the Mobile Ads SDK's ad-loader builder (obfuscated name): keeps the listeners handed to it; c2() returns itself as the built loader, whose R1 load request serves no ad.
package e.c.b.a.f.a;

import android.os.RemoteException;

public class jn2 {
    public v5 nativeAdListener;
    public y2 nativeAdOptions;
    public tl2 adListener;

    public void Q7(v5 listener) { nativeAdListener = listener; }
    public void s2(y2 options) { nativeAdOptions = options; }
    public void o7(tl2 listener) { adListener = listener; }

    /** Set by a test's own call: the SDK's remote service is gone, so c2() throws as the SDK's does. */
    public static boolean serviceGone;

    public jn2 c2() throws RemoteException {
        if (serviceGone) throw new RemoteException("Ad service gone");
        return this;
    }

    /** Load request: no ad is served. */
    public void R1(zl2 request) { }
}
