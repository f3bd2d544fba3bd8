// Stand-in for the Mobile Ads SDK's interstitial ad (obfuscated name): reports loaded after a load request, not loaded once shown.
package e.c.b.a.a;

import android.content.Context;

public class l {
    private boolean loaded;

    public l(Context context) { }

    /** Sets the ad unit id. */
    public void c(String adUnitId) { }

    /** Load request: the ad counts as loaded at once. */
    public void b(e_2 request) { loaded = true; }

    public boolean a() { return loaded; }

    /** Show: nothing is displayed; the ad is used up. */
    public void e() { loaded = false; }
}
