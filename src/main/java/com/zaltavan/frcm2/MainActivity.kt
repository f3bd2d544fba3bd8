/*
 * Shows a list of French lessons for one group, opens a lesson's detail screen when a row is
 * tapped, and runs the ad code around that list. onCreate first runs the ads SDK setup, then
 * builds and starts a native ad request whose loaded callback is AdLoadedListener(this), then
 * loads the interstitial, and last fills lessons for the "br" group and binds them to the
 * RecyclerView. populateAdView and onDestroy share NativeAdHolder.currentNativeAd, so only one
 * native ad is held at a time. onClick and onRestart read interstitialAd, which onCreate must have
 * set through loadInterstitial. Clicks compare App.startTime with adIntervalMs to decide whether
 * to try the interstitial.
 */
package com.zaltavan.frcm2

import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.eldator.ads.NativeAdHolder
import app.eldator.ui.AdLoadedListener
import app.eldator.ui.EmptyCallbackStub
import app.eldator.ui.EmptyIntCallback
import app.eldator.ui.Lesson
import app.eldator.ui.LessonAdapter
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import androidx.appcompat.app.AppCompatActivity
import e.c.b.a.a.e_2
import e.c.b.a.a.l
import e.c.b.a.a.p
import e.c.b.a.a.r
import e.c.b.a.a.s
import e.c.b.a.a.u.k
import e.c.b.a.c.q.c_2
import e.c.b.a.f.a.c0
import e.c.b.a.f.a.cm
import e.c.b.a.f.a.db
import e.c.b.a.f.a.go2
import e.c.b.a.f.a.ip2
import e.c.b.a.f.a.jb
import e.c.b.a.f.a.jn2
import e.c.b.a.f.a.lp2
import e.c.b.a.f.a.m0
import e.c.b.a.f.a.m5
import e.c.b.a.f.a.mm2
import e.c.b.a.f.a.op2
import e.c.b.a.f.a.pp2
import e.c.b.a.f.a.qp2
import e.c.b.a.f.a.rp2
import e.c.b.a.f.a.tl2
import e.c.b.a.f.a.um2
import e.c.b.a.f.a.v5
import e.c.b.a.f.a.y2
import e.c.b.a.f.a.ym2
import e.c.b.a.f.a.zl2

/**
 * onClick expects the clicked view's tag to be an Int position into lessons. It ignores a null
 * view or a view without a tag.
 */
class MainActivity() : AppCompatActivity(), View.OnClickListener {

    lateinit var adapter: LessonAdapter
    /**
     * Filled once in onCreate, in display order, so a row's tag indexes straight into this list.
     */
    lateinit var lessons: MutableList<Lesson>
    /**
     * Read from the "br" extra, defaulting to 0. Only 1 to 5 fill lessons, and any other value
     * leaves the list empty. The value is forwarded unchanged to LessonDetail under "br".
     */
    var lessonGroup: Int = 0

    /**
     * Reassigned on every loadInterstitial call. onClick and onRestart read it, so they rely on
     * onCreate having already called loadInterstitial.
     */
    lateinit var interstitialAd: l

    /**
     * 50000 ms is 50 s. For example, with App.startTime = 1000 a click at 51001 qualifies, because
     * 1000 + 50000 < 51001, while a click at exactly 51000 does not.
     */
    val adIntervalMs: Int =
            50000

    /**
     * Its callback does nothing. Being an object, the same instance is queued again each time
     * onCreate takes a branch that adds it.
     */
    object InitCompleteListener : e.c.b.a.a.x.c_2 {
        override fun a(status: e.c.b.a.a.x.b) {
        }

    }

    /**
     * Releases the native ad kept in the shared holder before the activity goes away. A
     * RemoteException is only logged, so teardown still reaches super.onDestroy. The cast assumes
     * the held ad is an m5.
     */
    override fun onDestroy() {
        val current = NativeAdHolder.currentNativeAd
        if (current != null) {
            val currentAd = current as m5
            try {
                currentAd.a.destroy()
            } catch (ex: RemoteException) {
                c_2.o3("", ex)
            }
        }
        super.onDestroy()
    }

    override fun onClick(view: View?) {
        if (view != null)
            if (view.tag != null) {
                val i: Int = view.tag as Int
                val lesson = lessons.get(i)
                val displayIntent: Intent = Intent(this, LessonDetail::class.java)
                // Computed before the detail screen starts, so the time check uses the moment of
                // the click.
                val isTimeForAd = App.startTime + adIntervalMs < System.currentTimeMillis()
                displayIntent.putExtra("lesson", lesson)
                // Position within the current group, not the App.courseCodes index.
                displayIntent.putExtra("noteIndex", i)
                // Lets LessonDetail know which group the position in "noteIndex" belongs to.
                displayIntent.putExtra("br", lessonGroup)
                startActivity(displayIntent)
                // The detail activity is started first and the interstitial is tried afterwards.
                // App.startTime resets only when interstitialAd.a() is true, so when it is false
                // every later click checks again.
                if (isTimeForAd) {
                    if (interstitialAd.a()) {
                        App.startTime = System.currentTimeMillis()
                        interstitialAd.e()
                    }
                }
            }
    }
    companion object {
        /**
         * Binds a native ad's assets into adView. It first destroys the previously held ad, then
         * stores nativeAd so onDestroy or the next call can release it.
         */
        @JvmStatic
        fun populateAdView(activity: MainActivity, nativeAd: k, adView: UnifiedNativeAdView) {
            // Release the previously shown native ad before keeping the new one.
            val prevNativeAd = NativeAdHolder.currentNativeAd
            if(prevNativeAd != null) {
                val prevAd = prevNativeAd as m5
                try {
                    prevAd.a.destroy()
                } catch (ex: RemoteException) {
                    c_2.o3("", ex)
                }
            }
            NativeAdHolder.currentNativeAd = nativeAd
            // The layout inside adView must contain every id used here. The casts further down
            // assume these views are a TextView, Button, ImageView or RatingBar.
            val mediaView: MediaView = adView.findViewById(R.id.ad_media)

            // Set other ad assets.
            adView.setMediaView(mediaView)
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
            adView.setBodyView(adView.findViewById(R.id.ad_body))
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
            adView.setIconView(adView.findViewById(R.id.ad_app_icon))
            adView.setPriceView(adView.findViewById(R.id.ad_price))
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars))
            adView.setStoreView(adView.findViewById(R.id.ad_store))
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser))

            val headlineView = adView.getHeadlineView() as TextView
            val ad = nativeAd as m5
            // A RemoteException is logged and turns into a null headline, which then clears the
            // text.
            val headline: String? = try {
                ad.a.e()
            } catch (ex: RemoteException) {
                c_2.o3("", ex)
                null
            }
            headlineView.setText(headline)

            adView.getMediaView().setMediaContent(try {
                // Wraps ad.a.m0() in d_2 only when it is non-null. The media view gets null when
                // it is null or when the call throws.
                if (ad.a.m0() != null) e.c.b.a.f.a.d_2(ad.a.m0()) else null
            } catch (ex: RemoteException) {
                c_2.o3("", ex)
                null
            })

            // Optional assets are hidden when the ad does not provide them.
            if (nativeAd.b() == null) {
                // INVISIBLE keeps the view's space in the layout. The icon below uses GONE instead
                // and collapses its space.
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                (adView.getBodyView() as TextView).setText(nativeAd.b());
            }

            if (nativeAd.c() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                (adView.getCallToActionView() as Button).setText(nativeAd.c());
            }

            // The icon comes from the m5 field c, not from a getter on nativeAd.
            if (ad.c == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                (adView.getIconView() as ImageView).setImageDrawable(ad.c.b_3);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.d() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                (adView.getPriceView() as TextView).setText(nativeAd.d());
            }

            if (nativeAd.f() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                (adView.getStoreView() as TextView).setText(nativeAd.f());
            }

            if (nativeAd.e() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                (adView.getStarRatingView() as RatingBar).setRating(nativeAd.e()!!.toFloat());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.a() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                (adView.getAdvertiserView() as TextView).setText(nativeAd.a());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Assign native ad object to the native view.
            adView.setNativeAd(nativeAd);

            // Get the video controller for the ad.
            val vc: r = nativeAd.g()

            // Attach lifecycle callbacks only when the ad has video content.
            val hasVideo = synchronized(vc.a) {
                vc.b != null
            }
            if (hasVideo) {
                // The callback is attached only when vc.b was non-null at that moment.
                vc.a(EmptyCallbackStub())
            }
        }
    }
    /**
     * The order matters: SDK setup, native ad request, interstitial load, then the lesson list and
     * its adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Mobile Ads SDK initialization.
        val initListener = InitCompleteListener
        // Three paths run under the lock settings.b. If d is already true, the listener is only
        // queued. If e_4 is true, the listener is called at once with settings.a(). Otherwise d is
        // set before the setup, so any onCreate that enters the lock while setup is running only
        // queues its listener.
        val settings = pp2.e()
        synchronized(settings.b) {
            if (settings.d) {
                pp2.e().a_4.add(initListener)
            } else if (settings.e_4) {
                initListener.a(settings.a())
            } else {
                settings.d = true
                pp2.e().a_4.add(initListener)
                try {
                    // db.b is created once and then reused.
                    if (db.b == null) {
                        db.b = db()
                    }
                    db.b.a(this, null)
                    settings.d(this)
                    settings.c.K1(settings.a(null))
                    settings.c.p3(jb())
                    settings.c.V0()
                    val manager: go2 = settings.c
                    val initTask = op2(settings, this)
                    manager.b8(null, e.c.b.a.d.b(initTask))
                    // The configuration is sent only when g.a or g.b differs from -1. Its own try
                    // keeps a failure there from skipping the steps after it.
                    if (settings.g.a != -1 || settings.g.b != -1) {
                        val configuration: p = settings.g
                        try {
                            settings.c.g6(e.c.b.a.f.a.r(configuration))
                        } catch (ex: RemoteException) {
                            c_2.o3("Unable to set request configuration parcel.", ex)
                        }
                    }
                    m0.a(this)
                    val flag: c0<Boolean> = m0.a3
                    // When the flag check is false and settings.b() does not end with "0", the
                    // message is logged, h is set and rp2 is posted to cm.b with the listener.
                    if (!ym2.j.f.a(flag) && !settings.b().endsWith("0")) {
                        c_2.H3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                        settings.h = qp2(settings)
                        cm.b.post(rp2(settings, initListener))
                    }
                } catch (ex: RemoteException) {
                    c_2.u3("MobileAdsSettingManager initialization failed", ex)
                }
            }
        }

        // The frame starts out hidden.
        findViewById<FrameLayout>(R.id.ad_frame).setVisibility(View.GONE)

        // Native ad loader.
        val adUnitId = App.nativeAdUnitId
        e.c.b.a.c.o.n.i(this, "context cannot be null")
        val clientFactory: mm2 = ym2.j.b
        val adapterCreator = jb()
        // The builder returned by b is cast to jn2, and every option below goes through it.
        val loaderBuilder = um2(clientFactory, this, adUnitId, adapterCreator).b(this, false) as jn2
        val loadedListener = AdLoadedListener(this)
        try {
            // The activity itself is handed to AdLoadedListener, wrapped in v5.
            loaderBuilder.Q7(v5(loadedListener))
        } catch (ex: RemoteException) {
            c_2.u3("Failed to add google native ad listener", ex)
        }

        // The video options are placed in the options builder's field e before the options are
        // built.
        val videoOptions = s(s.a(), null)
        val optionsBuilder = e.c.b.a.a.u.d_2.a()
        optionsBuilder.e = videoOptions
        val nativeAdOptions = optionsBuilder.a()
        try {
            loaderBuilder.s2(y2(nativeAdOptions))
        } catch (ex: RemoteException) {
            c_2.u3("Failed to specify native ad options", ex)
        }
        val adListener = EmptyIntCallback()
        try {
            loaderBuilder.o7(tl2(adListener))
        } catch (ex: RemoteException) {
            c_2.u3("Failed to set AdListener.", ex)
        }
        // Stays null if building throws. The load call below then does nothing.
        val adLoader: e.c.b.a.a.d_2? = try {
            e.c.b.a.a.d_2(this, loaderBuilder.c2())
        } catch (ex: RemoteException) {
            c_2.o3("Failed to build AdLoader.", ex)
            null
        }

        val extras = Bundle()
        // The same "G" rating extra is used in loadInterstitial.
        extras.putString("max_ad_content_rating", "G")
        val requestParams = lp2()
        // The string is removed again only when extras holds "_emulatorLiveAds" as true. That key
        // is never put into extras here, so the string stays in the list.
        requestParams.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
        requestParams.b.putBundle(AdMobAdapter::class.java.getName(), extras)
        if (AdMobAdapter::class.java == AdMobAdapter::class.java && extras.getBoolean("_emulatorLiveAds")) {
            requestParams.d.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
        // The same o = 1 is set on the interstitial request.
        requestParams.o = 1
        val request = ip2(requestParams)
        try {
            if (adLoader != null) adLoader.b.R1(zl2.a(adLoader.a, request))
        } catch (ex: RemoteException) {
            c_2.o3("Failed to load ad.", ex)
        }

        // This runs before the lesson list exists, so interstitialAd is set before any row can be
        // clicked.
        loadInterstitial()
        lessonGroup = intent.getIntExtra("br", 0)
        lessons = ArrayList<Lesson>()

        // The lists are filled only when the package name matches exactly. Otherwise every group
        // shows an empty list.
        if (packageName == "com.zaltavan.frcm2") {
            if (lessonGroup == 1) {
                findViewById<TextView>(R.id.textView).setText("Conjugaison")
                // The group name is read back from the header, so each title ends in "-" plus the
                // group. For example, "%Le futur simple -Conjugaison". Every title starts with
                // "%".
                val subject = findViewById<TextView>(R.id.textView).getText().toString()
                // App.courseCodes indices run on across groups without gaps: group 1 uses 0–12, group 2
                // uses 13–21, group 3 uses 22–27, group 4 uses 28–32 and group 5 uses 33–36.
                // Adding a lesson in one group shifts every later index.
                lessons.add(Lesson("%Le verbe : infinitif, groupe, temps, mode -" + subject, App.courseCodes[0]))
                lessons.add(Lesson("%Le présent de l'indicatif : verbes du groupe 1 et 2 -" + subject, App.courseCodes[1]))
                lessons.add(Lesson("%Le présent de l'indicatif : verbes du 3ème groupe -" + subject, App.courseCodes[2]))
                lessons.add(Lesson("%Le futur simple -" + subject, App.courseCodes[3]))
                lessons.add(Lesson("%L'imparfait : verbes du groupe 1 et 2 -" + subject, App.courseCodes[4]))
                lessons.add(Lesson("%L'imparfait : verbes du 3ème groupe -" + subject, App.courseCodes[5]))
                lessons.add(Lesson("%Le passé simple : verbes du groupe 1, 2 et 3 -" + subject, App.courseCodes[6]))
                lessons.add(Lesson("%Le passé simple : autres verbes du 3ème groupe -" + subject, App.courseCodes[7]))
                lessons.add(Lesson("%Le passé composé avec l'auxiliaire avoir -" + subject, App.courseCodes[8]))
                lessons.add(Lesson("%Le passé composé avec l'auxiliaire être -" + subject, App.courseCodes[9]))
                lessons.add(Lesson("%Le plus—que—parfait -" + subject, App.courseCodes[10]))
                lessons.add(Lesson("%Le présent de l'impératif -" + subject, App.courseCodes[11]))
                lessons.add(Lesson("%Le présent du conditionnel -" + subject, App.courseCodes[12]))
            }
            else if (lessonGroup == 2) {
                findViewById<TextView>(R.id.textView).setText("Grammaire")
                val subject = findViewById<TextView>(R.id.textView).getText().toString()
                // Nine lessons, so rows 0 to 8 here map to App.courseCodes 13 to 21.
                lessons.add(Lesson("%La phrase, les types et formes de phrases -" + subject, App.courseCodes[13]))
                lessons.add(Lesson("%Les phrases simples et complexes -" + subject, App.courseCodes[14]))
                lessons.add(Lesson("%Le groupe nominal et ses composants : nom, adjectif, complément du nom -" + subject, App.courseCodes[15]))
                lessons.add(Lesson("%Les déterminants -" + subject, App.courseCodes[16]))
                lessons.add(Lesson("%Les pronoms -" + subject, App.courseCodes[17]))
                lessons.add(Lesson("%Le verbe et le sujet -" + subject, App.courseCodes[18]))
                lessons.add(Lesson("%Les compléments d'objet (COD et COI) -" + subject, App.courseCodes[19]))
                lessons.add(Lesson("%L'attribut du sujet -" + subject, App.courseCodes[20]))
                lessons.add(Lesson("%Les compléments circonstanciels -" + subject, App.courseCodes[21]))
            }
            else if (lessonGroup == 3) {
                findViewById<TextView>(R.id.textView).setText("Orthographe")
                val subject = findViewById<TextView>(R.id.textView).getText().toString()
                lessons.add(Lesson("%Règles d'orthographe à connaitre -" + subject, App.courseCodes[22]))
                lessons.add(Lesson("%Les homophones grammaticaux (1/2) -" + subject, App.courseCodes[23]))
                lessons.add(Lesson("%Les homophones grammaticaux (2/2) -" + subject, App.courseCodes[24]))
                lessons.add(Lesson("%La formation du féminin des noms et des adjectifs -" + subject, App.courseCodes[25]))
                lessons.add(Lesson("%La formation du pluriel des noms et des adjectifs -" + subject, App.courseCodes[26]))
                lessons.add(Lesson("%Le participe passé et l'infinitif — L'accord du participe passé -" + subject, App.courseCodes[27]))
            }
            else if (lessonGroup == 4) {
                findViewById<TextView>(R.id.textView).setText("Lexique")
                val subject = findViewById<TextView>(R.id.textView).getText().toString()
                lessons.add(Lesson("%Le dictionnaire — la polysémie — le sens propre et le sens figuré -" + subject, App.courseCodes[28]))
                lessons.add(Lesson("%Les familles de mots — la dérivation (préfixes et suffixes) -" + subject, App.courseCodes[29]))
                lessons.add(Lesson("%Les noms génériques et les noms particuliers -" + subject, App.courseCodes[30]))
                lessons.add(Lesson("%L'homonymie, la synonymie et l'antonymie -" + subject, App.courseCodes[31]))
                // Unlike the titles above, there is no space before "-", which gives "%Les niveaux
                // de langage-Lexique".
                lessons.add(Lesson("%Les niveaux de langage-" + subject, App.courseCodes[32]))
            }
            else if (lessonGroup == 5) {
                findViewById<TextView>(R.id.textView).setText("Exercices")
                val subject = findViewById<TextView>(R.id.textView).getText().toString()
                // Each title is just the topic name plus the suffix, for example
                // "%Conjugaison-Exercices".
                lessons.add(Lesson("%Conjugaison-" + subject, App.courseCodes[33]))
                lessons.add(Lesson("%Grammaire-" + subject, App.courseCodes[34]))
                lessons.add(Lesson("%Orthographe-" + subject, App.courseCodes[35]))
                lessons.add(Lesson("%Lexique-" + subject, App.courseCodes[36]))
            }
        }
        // The adapter gets the same list that onClick indexes, together with this activity.
        adapter = LessonAdapter(lessons, this)
        findViewById<RecyclerView>(R.id.recycler).setLayoutManager(LinearLayoutManager(this))
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        // The back2 text view acts as a back button by calling onBackPressed.
        findViewById<TextView>(R.id.back2).setOnClickListener {
            onBackPressed()
        }
    }
    /**
     * Each call builds a new interstitial object and replaces the previous one. It sets
     * App.interstitialAdUnitId, then requests with the "G" extra registered for AdMobAdapter and o
     * = 1.
     */
    fun loadInterstitial() {
        interstitialAd = l(this)
        interstitialAd.c(App.interstitialAdUnitId)
        val extras = Bundle()
        extras.putString("max_ad_content_rating", "G")

        val requestBuilder = e_2.a()
        requestBuilder.a(AdMobAdapter::class.java, extras)
        requestBuilder.a.o = 1
        interstitialAd.b(e_2(requestBuilder))
    }
    override fun onRestart() {
        // A new interstitial is loaded only when interstitialAd.a() is false, and this happens
        // before super.onRestart.
        if (!interstitialAd.a()) {
            loadInterstitial()
        }
        super.onRestart()
    }
}
