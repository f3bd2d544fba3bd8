// Stand-in for the Mobile Ads SDK's native ad (obfuscated name): built from given asset values; a.destroy() is recorded in a.destroyed.
package e.c.b.a.f.a;

import android.graphics.drawable.Drawable;
import e.c.b.a.a.u.k;

public class m5 extends k {
    public final Core a;
    public final Icon c;
    private final String body, callToAction, price, store, advertiser;
    private final Double starRating;
    private final e.c.b.a.a.r video = new e.c.b.a.a.r();

    /** icon and mediaContent may be null (no icon / no media); hasVideo false leaves the video controller's b null. */
    public m5(String headline, String body, String callToAction, String price, String store,
              String advertiser, Double starRating, Drawable icon, Object mediaContent, boolean hasVideo) {
        a = new Core(headline, mediaContent);
        c = icon == null ? null : new Icon(icon);
        this.body = body;
        this.callToAction = callToAction;
        this.price = price;
        this.store = store;
        this.advertiser = advertiser;
        this.starRating = starRating;
        if (hasVideo) video.b = new Object();
    }

    @Override public String a() { return advertiser; }
    @Override public String b() { return body; }
    @Override public String c() { return callToAction; }
    @Override public String d() { return price; }
    @Override public Double e() { return starRating; }
    @Override public String f() { return store; }
    @Override public e.c.b.a.a.r g() { return video; }

    /** The ad's inner object: headline, media content and destroy(). */
    public static class Core {
        private final String headline;
        private final Object mediaContent;
        public boolean destroyed;

        Core(String headline, Object mediaContent) {
            this.headline = headline;
            this.mediaContent = mediaContent;
        }

        public void destroy() { destroyed = true; }
        public String e() { return headline; }
        public Object m0() { return mediaContent; }
    }

    public static class Icon {
        public final Drawable b_3;

        Icon(Drawable drawable) { b_3 = drawable; }
    }
}
