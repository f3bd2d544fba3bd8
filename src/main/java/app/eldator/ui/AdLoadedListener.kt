/*
 * When e is called with a k, it inflates R.layout.ad_unified, fills that view through
 * MainActivity.populateAdView and places it in the ad_frame container, which is then made visible.
 */
package app.eldator.ui

import android.view.View
import android.widget.FrameLayout
import com.zaltavan.frcm2.MainActivity
import com.zaltavan.frcm2.R
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import e.c.b.a.a.u.k

internal class AdLoadedListener(val activity: MainActivity) : k.a {
    override fun e(ad: k) {
        val adView = activity.layoutInflater.inflate(R.layout.ad_unified,null
        ) as UnifiedNativeAdView
        MainActivity.populateAdView(activity,ad,adView)
        // The container is cleared first, so ad_frame holds only the newest view.
        activity.findViewById<FrameLayout>(R.id.ad_frame).removeAllViews()
        activity.findViewById<FrameLayout>(R.id.ad_frame).addView(adView)
        val frame = activity.findViewById<FrameLayout>(R.id.ad_frame)
        frame.setVisibility(View.VISIBLE)
    }
}
