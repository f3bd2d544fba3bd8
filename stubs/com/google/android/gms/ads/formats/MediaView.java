// Stand-in for the Mobile Ads SDK's media view: a plain View that keeps the media content set on it.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import e.c.b.a.f.a.d_2;

public class MediaView extends View {
    private d_2 mediaContent;

    public MediaView(Context context) { super(context); }
    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setMediaContent(d_2 content) { mediaContent = content; }
}
