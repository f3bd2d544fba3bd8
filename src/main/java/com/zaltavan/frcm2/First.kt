/*
 * Main screen tying Firestore, Firebase Storage and the local DbHelper database to ten fixed app
 * slots and a menu. onCreate loads cached ad ids from shared preferences and checks the app
 * version, through Firestore when online or against tb_version offline. It then loads course codes
 * from tb_cours or fetches them, shows the cached apps and starts the collection listeners. The
 * views, textViews and imageViews lists are filled in onCreate with index-aligned slots, and
 * bindApps fills them from tb_apps. CollectionListener refreshes the tables and calls bindApps
 * again. Every snapshot registration is kept in registrations and removed in onDestroy.
 */
package com.zaltavan.frcm2

import android.app.Dialog
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.storage.FirebaseStorage

import androidx.appcompat.app.AppCompatActivity

import app.eldator.ui.AdsConfigSaver
import app.eldator.ui.AdsIdListener
import app.eldator.ui.CodesLoadThenOpenListener
import app.eldator.ui.CodesLoadListener
import app.eldator.ui.DbHelper
import app.eldator.ui.DialogDismissListener
import app.eldator.ui.FirstMarketClick
import app.eldator.ui.FirstMenuClickListener
import app.eldator.ui.MarketExitClickListener
import app.eldator.ui.VersionTaskListener

import java.util.ArrayList

class First : AppCompatActivity() {
    /**
     * Assigned in onCreate. getDatabase, bindApps and CollectionListener must not run before that
     * assignment, or lateinit access throws.
     */
    private lateinit var db: DbHelper
    private lateinit var cursor: Cursor
    private lateinit var dbFire: FirebaseFirestore
    /**
     * Public so CollectionListener can build image references from it. It is assigned in onCreate
     * before listenForApps registers any listener.
     */
    lateinit var storage: FirebaseStorage
    /**
     * This file sets it true only when tb_cours already had rows at creation.
     */
    @JvmField var coursesLoaded = false
    /**
     * Set true here only on the offline path, when tb_version is empty or one of its rows matches
     * the version label.
     */
    @JvmField var versionOk = false
    lateinit var dialogInfo: Dialog
    /**
     * Index i of views, textViews and imageViews all point at the same slot; for example, index 0
     * is ads1, ads1_txt and ads1_img.
     */
    @JvmField val views = ArrayList<View>()
    @JvmField val textViews = ArrayList<TextView>()
    @JvmField val imageViews = ArrayList<ImageView>()
    /**
     * Created on the first findCachedView call.
     */
    private var viewCache: HashMap<Int, View?>? = null
    // Snapshot listeners held until onDestroy removes them.
    private val registrations = ArrayList<ListenerRegistration>()

    companion object {
        @JvmStatic
        fun getDatabase(first: First):DbHelper{
            // Throws if called before onCreate has assigned db.
            return first.db
        }

        // Goes through showInfoDialog, so each call opens a new dialog.
        fun showInfo(first: First, message: String) {
            first.showInfoDialog(message)
        }

        @JvmStatic
        fun fetchData(first: First, cl: Class<*>, type: Int) {
            if (first.isOnline(first)){
                first.dbFire = FirebaseFirestore.getInstance()
                val query = first.dbFire
                    .collection("_" + first.getString(R.string.collection) + "_data")
                    .get()
                query.addOnCompleteListener(CodesLoadThenOpenListener(first,cl,type))
            } else showInfo(first,first.getString(R.string.internet_config))
        }
    }

    fun bindApps() {
        // Rows come in ascending apps_order, so the smallest order fills slot 0. Column 0 becomes
        // the slot's tag, column 1 its text and column 3 its image bytes.
        cursor = db.writableDatabase.rawQuery(
            "select * from tb_apps  ORDER BY apps_order ASC", null)
        cursor.count

        // Every slot is hidden first, so only as many slots as there are rows become visible
        // again; three rows show slots 0 to 2 and leave 3 to 9 gone.
        hideAllViews()

        var i = 0
        while (cursor.moveToNext()){
            textViews[i].text = cursor.getString(1)
            views[i].tag = cursor.getString(0)
            val bitmapImage: Bitmap = BitmapFactory.decodeByteArray(
                cursor.getBlob(3), 0, cursor.getBlob(3).size
            )
            imageViews[i].setImageBitmap(bitmapImage)
            views[i].visibility = View.VISIBLE
            i++
        }
        cursor.close()
    }

    private fun showInfoDialog(message: String) {
        // A new Dialog replaces the dialogInfo reference on each call, so dialogInfo always holds
        // the most recently built dialog.
        dialogInfo = Dialog(this)
        dialogInfo.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogInfo.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogInfo.setContentView(R.layout.dialog_info)
        dialogInfo.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val ok = dialogInfo.findViewById(R.id.btn_ok) as Button
        val msgInfo = dialogInfo.findViewById(R.id.message) as TextView
        msgInfo.text = message
        ok.setOnClickListener(DialogDismissListener(this))
        dialogInfo.show()
    }

    fun showVersionDialog(message: String) {
        dialogInfo = Dialog(this)
        // With cancel disabled, back and outside taps do nothing. Only the two buttons, wired to
        // MarketExitClickListener modes 0 and 1, act on the dialog.
        dialogInfo.setCancelable(false)
        dialogInfo.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogInfo.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogInfo.setContentView(R.layout.dialog_info_version)
        dialogInfo.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val ok = dialogInfo.findViewById(R.id.btn_ok) as Button
        val cancel = dialogInfo.findViewById(R.id.btn_close) as Button
        val msgInfo = dialogInfo.findViewById(R.id.message) as TextView
        msgInfo.text = message
        ok.setOnClickListener(MarketExitClickListener(0,this))
        cancel.setOnClickListener(MarketExitClickListener(1,this))
        dialogInfo.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_first)
        dbFire = FirebaseFirestore.getInstance()
        // The same document "1" is also read once below when no ad id is cached.
        val adsDoc = dbFire.collection("_" + getString(R.string.collection) + "_data").document("1")
        // Keeps listening to document "1" until onDestroy removes the registration, not just once.
        registrations.add(adsDoc.addSnapshotListener(AdsConfigSaver(this)))
        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        // Missing keys give the default empty string, and toString turns the nullable result into
        // a String.
        App.adsAppId = pref.getString("ads_id","").toString()
        App.nativeAdUnitId = pref.getString("ads_nat","").toString()
        App.interstitialAdUnitId = pref.getString("ads_int","").toString()
        // An empty stored id means no ad config is cached yet. Document "1" is then fetched once
        // and handed to AdsIdListener.
        if (App.adsAppId == ""){
            dbFire.collection("_" + getString(R.string.collection) + "_data").document("1")
                .get()
                .addOnCompleteListener(AdsIdListener(this))
        }
        try {
            val ai: ApplicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val bundle = ai.metaData
            // Writes the cached ad id into the metadata bundle returned by this lookup. A
            // NameNotFoundException is swallowed.
            bundle.putString("com.google.android.gms.ads.APPLICATION_ID", App.adsAppId)
        } catch (e: PackageManager.NameNotFoundException) {
            // ignored
        }

        db = DbHelper(applicationContext)
        FirebaseAnalytics.getInstance(this)

        storage = FirebaseStorage.getInstance()

        // Slots are added with explicit indices 0 to 9 in order. hideAllViews, bindApps and the
        // click loop below all rely on these exact ten positions.
        views.add(0,findViewById<LinearLayout>(R.id.ads1))
        imageViews.add(0,findViewById<ImageView>(R.id.ads1_img))
        textViews.add(0,findViewById<TextView>(R.id.ads1_txt))

        views.add(1,findViewById<LinearLayout>(R.id.ads2))
        imageViews.add(1,findViewById<ImageView>(R.id.ads2_img))
        textViews.add(1,findViewById<TextView>(R.id.ads2_txt))

        views.add(2,findViewById<LinearLayout>(R.id.ads3))
        imageViews.add(2,findViewById<ImageView>(R.id.ads3_img))
        textViews.add(2,findViewById<TextView>(R.id.ads3_txt))

        views.add(3,findViewById<LinearLayout>(R.id.ads4))
        imageViews.add(3,findViewById<ImageView>(R.id.ads4_img))
        textViews.add(3,findViewById<TextView>(R.id.ads4_txt))

        views.add(4,findViewById<LinearLayout>(R.id.ads5))
        imageViews.add(4,findViewById<ImageView>(R.id.ads5_img))
        textViews.add(4,findViewById<TextView>(R.id.ads5_txt))

        views.add(5,findViewById<LinearLayout>(R.id.ads6))
        imageViews.add(5,findViewById<ImageView>(R.id.ads6_img))
        textViews.add(5,findViewById<TextView>(R.id.ads6_txt))

        views.add(6,findViewById<LinearLayout>(R.id.ads7))
        imageViews.add(6,findViewById<ImageView>(R.id.ads7_img))
        textViews.add(6,findViewById<TextView>(R.id.ads7_txt))

        views.add(7,findViewById<LinearLayout>(R.id.ads8))
        imageViews.add(7,findViewById<ImageView>(R.id.ads8_img))
        textViews.add(7,findViewById<TextView>(R.id.ads8_txt))

        views.add(8,findViewById<LinearLayout>(R.id.ads9))
        imageViews.add(8,findViewById<ImageView>(R.id.ads9_img))
        textViews.add(8,findViewById<TextView>(R.id.ads9_txt))

        views.add(9,findViewById<LinearLayout>(R.id.ads10))
        imageViews.add(9,findViewById<ImageView>(R.id.ads10_img))
        textViews.add(9,findViewById<TextView>(R.id.ads10_txt))
        // Online, the whole _<collection>_version collection is passed to VersionTaskListener, and
        // versionOk is not set here.
        if (isOnline(this)){
            dbFire = FirebaseFirestore.getInstance()
            dbFire.collection("_" + getString(R.string.collection) + "_version")
                .get()
                .addOnCompleteListener(VersionTaskListener(this))
        } else {
            // Offline, column 0 of each tb_version row is compared with the version label's text.
            // An empty table counts as a match.
            val cursor = db.writableDatabase.rawQuery("select * from tb_version ", null)
            if (cursor.count == 0){
                versionOk = true
            } else while (cursor.moveToNext()) {
                if (cursor.getString(0) == findViewById<TextView>(R.id.version).text){
                    versionOk = true
                }
            }
            cursor.close()
            // With no matching row, the non-cancelable version dialog blocks the screen.
            if (!versionOk) {
                showVersionDialog(getString(R.string.check_version))
            }
        }
        //Reset all apps ads views
        hideAllViews()

        //Listen for new data
        listenForApps()

        //Check courses and download it if not exist
        val cursor = db.writableDatabase.rawQuery("select * from tb_cours  ORDER BY title_id ASC", null)
        // An empty course table triggers a fetch of the whole _data collection through
        // CodesLoadListener. Offline, only the info dialog appears and coursesLoaded stays false.
        if (cursor.count == 0) {
            if (isOnline(this)){
                dbFire = FirebaseFirestore.getInstance()
                dbFire.collection("_" + getString(R.string.collection) + "_data")
                    .get()
                    .addOnCompleteListener(CodesLoadListener(this))
            } else {
                showInfoDialog(getString(R.string.internet_config))
            }
        } else {
            while (cursor.moveToNext()) {
                // Column 0 is used as the code index and column 1 as its value.
                App.courseCodes[cursor.getInt(0)] = cursor.getString(1)
            }
            // Set only after every cached code has been copied into App.courseCodes.
            coursesLoaded = true
        }
        cursor.close()

        //binding all buttons and views with listeners
        findViewById<Button>(R.id._01_btn).setOnClickListener(FirstMenuClickListener(0, this))
        // Buttons differ only by the index passed in: _01 to _05 get 0 to 4, share 5, plus 6,
        // level 7 and rate 8.
        findViewById<Button>(R.id._02_btn).setOnClickListener(FirstMenuClickListener(1, this))
        findViewById<Button>(R.id._03_btn).setOnClickListener(FirstMenuClickListener(2, this))
        findViewById<Button>(R.id._04_btn).setOnClickListener(FirstMenuClickListener(3, this))
        findViewById<Button>(R.id._05_btn).setOnClickListener(FirstMenuClickListener(4, this))
        findViewById<Button>(R.id.share_btn).setOnClickListener(FirstMenuClickListener(5, this))
        findViewById<Button>(R.id.plus_btn).setOnClickListener(FirstMenuClickListener(6, this))
        findViewById<Button>(R.id.level_btn).setOnClickListener(FirstMenuClickListener(7, this))
        findViewById<Button>(R.id.rate_btn).setOnClickListener(FirstMenuClickListener(8, this))


        // Each slot gets its own index. The package name is kept separately in the slot's tag by
        // bindApps.
        for (i in 0..9){
            views[i].setOnClickListener(FirstMarketClick(this, i))
        }
    }

    override fun onStart() {
        // The scroll view is made visible on every start, before the superclass call.
        val sv = findViewById<ScrollView>(R.id.sv)
        sv.visibility = View.VISIBLE
        super.onStart()
    }

    override fun onDestroy() {
        // Removes the ad document listener and, when they were registered, the three app
        // listeners.
        for (registration in registrations) registration.remove()
        super.onDestroy()
    }

    /**
     * Finds a view once and caches it by id, like AppPlus, AppLevel and LessonDetail.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        // A cached null reads the same as a missing entry, so an id with no view is looked up
        // again on each call.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    private fun hideAllViews(){
        var x = 0
        // The fixed count of 10 matches the slots added in onCreate.
        while (x < 10){
            views[x].visibility = View.GONE
            x++
        }
    }

    private fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and above, a network counts only if it has a Wi-Fi, cellular or Ethernet
        // transport. A missing network or missing capabilities gives false.
        if (Build.VERSION.SDK_INT >= 23) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            // Below API 23, the deprecated network type is checked for the same three kinds.
            @Suppress("DEPRECATION") val networkInfo = connectivityManager.activeNetworkInfo ?: return false
            @Suppress("DEPRECATION")
            return when (networkInfo.type) {
                ConnectivityManager.TYPE_WIFI -> true
                ConnectivityManager.TYPE_MOBILE -> true
                ConnectivityManager.TYPE_ETHERNET -> true
                else -> false
            }
        }
    }

    /**
     * Shows the cached rows first. The three collection listeners are registered only when online
     * at this moment, and removed in onDestroy.
     */
    fun listenForApps(){
        bindApps()
        if (isOnline(this)){
            dbFire = FirebaseFirestore.getInstance()
            // The kind numbers match CollectionListener's branches: _apps is 0, _apps_plus is 1
            // and _apps_level is 2. Calling this again adds another set of three listeners.
            registrations.add(dbFire.collection("_" + getString(R.string.collection) + "_apps")
                .addSnapshotListener(CollectionListener(0, this)))

            registrations.add(dbFire.collection("_" + getString(R.string.collection) + "_apps_plus")
                .addSnapshotListener(CollectionListener(1, this)))

            registrations.add(dbFire.collection("_" + getString(R.string.collection) + "_apps_level")
                .addSnapshotListener(CollectionListener(2, this)))
        }
    }
}
