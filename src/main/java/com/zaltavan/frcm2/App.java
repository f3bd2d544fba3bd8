/*
 * Process-wide static settings: ad IDs, a table of 37 course codes and the time the class was
 * loaded. The Companion setters give a Kotlin companion-style way to replace the ad IDs.
 */
package com.zaltavan.frcm2;

import android.app.Application;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class App extends Application {
    public static long startTime;
    public static final Companion Companion;
    public static String adsAppId;

    static {
	// Every string field starts empty and all 37 course codes hold "", so readers never see null
	// before a setter runs.
	Companion = new Companion(null);
	adsAppId = "";
	interstitialAdUnitId = "";
	nativeAdUnitId = "";
	// Epoch milliseconds at class initialisation, which happens on first use of App.
	startTime = System.currentTimeMillis();
	courseCodes = new String[37]; for (int i = 0; i < 37; i++) App.courseCodes[i] = ""; 
    }

    public static final class Companion {
      /**
       * The marker argument is ignored; it only gives this constructor a distinct signature.
       */
      public Companion(DefaultConstructorMarker marker) {}
      public final void setAdsAppId(String id) { adsAppId = id; }
      public final void setInterstitialAdUnitId(String id) { interstitialAdUnitId = id; }
      public final void setNativeAdUnitId(String id) { nativeAdUnitId = id; }
    }

    public static String[] courseCodes;
    public static String nativeAdUnitId;
    public static String interstitialAdUnitId;
}
