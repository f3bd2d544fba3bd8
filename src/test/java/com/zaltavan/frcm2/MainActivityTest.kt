/*
 * Robolectric tests of MainActivity: the lesson list for the group given by br, plus its
 * interstitial and native ads. reset sets all 37 course codes to f0 to f36, restarts App.startTime
 * and clears the held native ad, so file names and ad timing are predictable. start runs setup and
 * idles the looper, so posted work finishes before the asserts.
 */
package com.zaltavan.frcm2

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.eldator.ads.NativeAdHolder
import app.eldator.ui.AdLoadedListener
import app.eldator.ui.Lesson
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import e.c.b.a.f.a.jn2
import e.c.b.a.f.a.m5
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun reset() {
        App.courseCodes = Array(37) { "f$it" }
        App.startTime = System.currentTimeMillis()
        NativeAdHolder.currentNativeAd = null
    }

    private fun start(br: Int?) = Robolectric.buildActivity(MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).apply { if (br != null) putExtra("br", br) })
        .setup().also { idle() }

    private fun MainActivity.card(i: Int) = findViewById<RecyclerView>(R.id.recycler).getChildAt(i)

    private fun fullAd() = m5("Head", "Body", "Install", "Free", "Store", "Adv", 4.5, ColorDrawable(Color.RED), Any(), false)

    @Test
    fun lessonListOpensLesson() {
        val main = start(2).get()
        assertEquals("Grammaire", main.findViewById<TextView>(R.id.textView).text)
        // Group 2 is titled Grammaire and holds 9 lessons; group 1 holds 13, as the ad-loader test
        // shows.
        assertEquals(9, main.adapter.itemCount)
        val title = "%Les phrases simples et complexes -Grammaire"
        assertEquals(title, main.card(1).findViewById<TextView>(R.id.title_lesson).text)
        main.card(1).performClick()
        val intent = main.nextStarted()!!
        assertEquals(LessonDetail::class.java.name, intent.component!!.className)
        // The card at position 1 of group 2 gets f14, which is 13 (group 1's lesson count) plus 1;
        // noteIndex is that position.
        assertEquals(Lesson(title, "f14"), intent.getParcelableExtra<Lesson>("lesson"))
        assertEquals(listOf(1, 2), listOf(intent.getIntExtra("noteIndex", -1), intent.getIntExtra("br", 0)))
        main.findViewById<View>(R.id.back2).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun adLoaderBuildFailureStillShowsLessons() {
        // The flag is static, so it is reset in finally or it would leak into later tests; the
        // list must fill even though the ad loader fails.
        jn2.serviceGone = true
        try {
            assertEquals(13, start(1).get().adapter.itemCount)
        } finally {
            jn2.serviceGone = false
        }
    }

    @Test
    fun groupOutOfRangeGivesEmptyList() {
        // Without br the group is out of range, which gives no lessons and an empty title.
        val main = start(null).get()
        assertEquals(0, main.adapter.itemCount)
        assertEquals("", main.findViewById<TextView>(R.id.textView).text.toString())
    }

    @Test
    fun interstitialShownAfterFiftySeconds() {
        // 51 s after startTime is past the 50 s limit, so a tap shows the interstitial and resets
        // startTime to now; 40 s is under it, so startTime stays.
        App.startTime = System.currentTimeMillis() - 51_000
        val main = start(1).get()
        val before = System.currentTimeMillis()
        main.card(0).performClick()
        assertFalse(main.interstitialAd.a())
        assertTrue(App.startTime >= before)
    }

    @Test
    fun interstitialNotShownWithinFiftySeconds() {
        App.startTime = System.currentTimeMillis() - 40_000
        val startTime = App.startTime
        val main = start(1).get()
        main.card(0).performClick()
        assertTrue(main.interstitialAd.a())
        assertEquals(startTime, App.startTime)
    }

    @Test
    fun interstitialReloadedOnRestartOnlyWhenShown() {
        val controller = start(1)
        val main = controller.get()
        val loaded = main.interstitialAd
        // A restart keeps the same interstitial; after loaded.e(), the next restart replaces it
        // with a new instance.
        controller.pause().stop().restart()
        assertSame(loaded, main.interstitialAd)
        loaded.e()
        controller.stop().restart()
        assertNotSame(loaded, main.interstitialAd)
        assertTrue(main.interstitialAd.a())
    }

    @Test
    fun nativeAdShownInFrame() {
        val main = start(1).get()
        val frame = main.findViewById<FrameLayout>(R.id.ad_frame)
        assertEquals(View.GONE, frame.visibility)
        val ad = fullAd()
        // The callback puts the ad into ad_frame, shows the frame and records the ad in
        // NativeAdHolder.
        AdLoadedListener(main).e(ad)
        assertEquals(View.VISIBLE, frame.visibility)
        val view = frame.getChildAt(0) as UnifiedNativeAdView
        assertEquals("Head", (view.headlineView as TextView).text)
        assertEquals("Install", (view.callToActionView as Button).text)
        assertEquals(4.5f, (view.starRatingView as RatingBar).rating)
        assertEquals("Adv", (view.advertiserView as TextView).text)
        assertSame(ad, NativeAdHolder.currentNativeAd)
    }

    @Test
    fun absentAssetsHiddenAndPreviousAdDestroyed() {
        val controller = start(1)
        val main = controller.get()
        val previous = fullAd()
        AdLoadedListener(main).e(previous)
        // An ad with only a headline: the absent icon becomes GONE and the other absent assets
        // INVISIBLE.
        val bare = m5("Head", null, null, null, null, null, null, null, null, true)
        AdLoadedListener(main).e(bare)
        // A new ad destroys the previous one and leaves the frame with a single child.
        assertTrue(previous.a.destroyed)
        assertFalse(bare.a.destroyed)
        val frame = main.findViewById<FrameLayout>(R.id.ad_frame)
        assertEquals(1, frame.childCount)
        val view = frame.getChildAt(0) as UnifiedNativeAdView
        assertEquals(View.GONE, view.iconView.visibility)
        assertEquals(List(6) { View.INVISIBLE }, listOf(view.bodyView, view.callToActionView, view.priceView,
            view.storeView, view.starRatingView, view.advertiserView).map { it.visibility })
        // The current ad is destroyed only when the activity is.
        controller.pause().stop().destroy()
        assertTrue(bare.a.destroyed)
    }
}
