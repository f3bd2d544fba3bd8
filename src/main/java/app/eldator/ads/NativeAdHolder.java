package app.eldator.ads;

import e.c.b.a.a.u.k;

/**
 * Holds the native ad being shown, so the next one and MainActivity.onDestroy can release it.
 */
public final class NativeAdHolder {
   public static k currentNativeAd;
}
