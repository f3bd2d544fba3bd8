/*
 * Robolectric tests of the start screen First and the two app-list screens it opens. Each test
 * prepares stored documents, storage files, database rows and the online state through shared
 * helpers, then starts the activity. It then checks views, dialogs, started intents, App's static
 * fields and database tables. noData runs before every test and clears the two data properties and
 * App.courseCodes, so one test's data cannot reach the next.
 */
package com.zaltavan.frcm2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FirstTest {
    private val market = Uri.parse("market://details?id=com.zaltavan.frcm2")

    @Before
    fun noData() {
        System.clearProperty("firestore.data")
        System.clearProperty("storage.dir")
        // The static array outlives each activity, so it is reset to 37 empty entries and course
        // loading starts from nothing.
        App.courseCodes = Array(37) { "" }
    }

    /**
     * Only a dialog that is still showing counts, so a dismissed one reads as null.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.message)?.text?.toString()

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * One saved lesson row, enough for the offline tests that need lessons treated as loaded.
     */
    private fun cachedCourses() = db().saveCode(0, "conj01")

    @Test
    fun startScreenShowsStoredApps() {
        goOffline()
        // Rows go in out of order, so the screen must sort them by the order column.
        insertApp("tb_apps", "com.b", "B", 2)
        insertApp("tb_apps", "com.a", "A", 1)
        val first = startFirst()
        assertEquals("1.0", first.findViewById<TextView>(R.id.version).text)
        assertEquals(listOf("A", "B"), first.textViews.take(2).map { it.text.toString() })
        assertEquals("com.a", first.views[0].tag)
        assertNotNull(first.imageViews[1].drawable)
        // Ten slots exist; only as many as there are rows, two here, are visible and the rest are
        // GONE.
        assertEquals(List(10) { if (it < 2) View.VISIBLE else View.GONE }, first.views.map { it.visibility })
        assertTrue(first.versionOk)
    }

    @Test
    fun adIdsFetchedIntoAppAndPreferences() {
        // Ids come from document 1 of the data collection; ads_int is also kept in default
        // preferences.
        store(""""_frcm2_data":{"1":{"ads_id":"app","ads_nat":"nat","ads_int":"int"}}""", VERSION_OK)
        val first = startFirst()
        assertEquals(listOf("app", "nat", "int"), listOf(App.adsAppId, App.nativeAdUnitId, App.interstitialAdUnitId))
        assertEquals("int", PreferenceManager.getDefaultSharedPreferences(first).getString("ads_int", null))
    }

    @Test
    fun storedAdIdsReadAtStartOffline() {
        goOffline()
        // The test is offline, so only these preference values can supply the ids.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("ads_id", "k").putString("ads_nat", "n").putString("ads_int", "i").commit()
        startFirst()
        assertEquals(listOf("k", "n", "i"), listOf(App.adsAppId, App.nativeAdUnitId, App.interstitialAdUnitId))
    }

    @Test
    fun versionMismatchDialogOpensStoreOrCloses() {
        // Neither code matches the app's 1.0, so the mismatch dialog shows; both codes are also
        // saved to tb_version.
        store(""""_frcm2_version":{"a":{"code":"0.9"},"b":{"code":"2.0"}}""")
        val first = startFirst()
        assertEquals(listOf(listOf("0.9"), listOf("2.0")), query("select * from tb_version"))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(first.getString(R.string.check_version), dialogMessage())
        // The dialog can't be cancelled, so the user must pick the store page or closing.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<Button>(R.id.btn_ok).performClick()
        assertEquals(market, first.nextStarted()!!.data)
        // The close button must finish First even after the store intent was sent.
        dialog.findViewById<Button>(R.id.btn_close).performClick()
        assertTrue(first.isFinishing)
    }

    @Test
    fun versionMatchOnlineShowsNoDialog() {
        store(VERSION_OK)
        assertTrue(startFirst().versionOk)
        assertEquals(null, dialogMessage())
    }

    @Test
    fun versionCheckedOfflineAgainstStoredCodes() {
        goOffline()
        cachedCourses()
        // Offline, the version is checked against tb_version: 0.9 alone fails, and once 1.0 is
        // added a new First passes.
        db().writableDatabase.execSQL("insert into tb_version values ('0.9')")
        val first = startFirst()
        assertFalse(first.versionOk)
        assertEquals(first.getString(R.string.check_version), dialogMessage())
        db().writableDatabase.execSQL("insert into tb_version values ('1.0')")
        assertTrue(startFirst().versionOk)
    }

    @Test
    fun courseCodesLoadedOnlineAndSaved() {
        // Each code is split on ';' and laid out in order, so a;b, c, d, e, f;g fill indexes 0 to
        // 6; the last tb_cours row is (6, g).
        store(""""_frcm2_data":{"1":{"code01":"a;b","code02":"c","code03":"d","code04":"e","code05":"f;g"}}""", VERSION_OK)
        val first = startFirst()
        assertEquals(listOf("a", "b", "c", "d", "e", "f", "g"), App.courseCodes.toList())
        assertEquals(listOf("6", "g"), query("select * from tb_cours order by title_id").last())
        assertTrue(first.coursesLoaded)
    }

    @Test
    fun coursesOfflineShowInternetDialog() {
        goOffline()
        val first = startFirst()
        assertEquals(first.getString(R.string.internet_config), dialogMessage())
        // OK dismisses the dialog without loading any lessons.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_ok).performClick()
        assertEquals(null, dialogMessage())
        assertFalse(first.coursesLoaded)
    }

    @Test
    fun cachedCoursesFillSlots() {
        goOffline()
        // saveCode replaces on title_id, so only gram01 is left for lesson 1.
        db().saveCode(1, "old")
        db().saveCode(1, "gram01")
        assertTrue(startFirst().coursesLoaded)
        assertEquals("gram01", App.courseCodes[1])
    }

    @Test
    fun failedCourseLoadShowsError() {
        // A data file that does not exist makes the course load fail, and its error text appears
        // in the dialog.
        System.setProperty("firestore.data", "missing.json")
        startFirst()
        assertEquals("Error getting documents.", dialogMessage())
    }

    @Test
    fun promotedAppsRefilledWithIcons() {
        val apps = """{"a":{"pack":"p.a","name":"A","image":"ia","order":1},"b":{"pack":"p.b","name":"B","image":"ib","order":2}}"""
        // The same two apps are stored for all three promoted-app collections, each icon as
        // apps/<image>.png.
        store(VERSION_OK, "\"_frcm2_apps\":$apps", "\"_frcm2_apps_plus\":$apps", "\"_frcm2_apps_level\":$apps")
        storage("apps/ia.png" to PNG, "apps/ib.png" to PNG)
        // A stale row shows the table is cleared before it is refilled, not appended to.
        insertApp("tb_apps_plus", "old", "Old", 1)
        val first = startFirst()
        val expected = listOf(listOf("p.a", "A", "ia", "blob", "1"), listOf("p.b", "B", "ib", "blob", "2"))
        for (p in listOf("apps", "apps_plus", "apps_level")) {
            // A blob type shows that each row keeps the downloaded icon bytes.
            assertEquals(expected, query("select ${p}_pack, ${p}_name, ${p}_image, typeof(${p}_data_image), ${p}_order from tb_$p"))
        }
        assertEquals("B", first.textViews[1].text)
        assertEquals(View.VISIBLE, first.views[1].visibility)
        assertNotNull(first.imageViews[1].drawable)
    }

    @Test
    fun listenerErrorLeavesAppsUntouched() {
        insertApp("tb_apps", "p.kept", "Kept", 1)
        // When the load fails, the existing rows and the screen built from them stay as they were.
        System.setProperty("firestore.data", "missing.json")
        val first = startFirst()
        assertEquals(listOf(listOf("p.kept")), query("select apps_pack from tb_apps"))
        assertEquals("Kept", first.textViews[0].text)
    }

    @Test
    fun iconMissingOrTooLargeGivesNoRowAndPercentMeansSciencecours() {
        store(VERSION_OK, """"_frcm2_apps":{"a":{"pack":"p.a","name":"A","image":"none","order":1},
            "b":{"pack":"p.b","name":"B","image":"big","order":2},"c":{"pack":"p.c","name":"C","image":"%","order":3}}""")
        // 'none' has no file and 'big' is one byte over 1 MiB, so neither gets a row; '%' loads
        // sciencecours.png and is stored under that name.
        storage("apps/big.png" to ByteArray(1024 * 1024 + 1), "apps/sciencecours.png" to PNG)
        val first = startFirst()
        assertEquals(listOf(listOf("p.c", "sciencecours")), query("select apps_pack, apps_image from tb_apps"))
        // C is shown in the third text view although it is the only row.
        assertEquals("C", first.textViews[2].text)
    }

    @Test
    fun slotTapOpensStorePageOrPercentUri() {
        goOffline()
        insertApp("tb_apps", "com.a", "A", 1)
        // A pack starting with '%' opens the URI that follows the '%' instead of a store page.
        insertApp("tb_apps", "%https://example.com/app", "Web", 2)
        val first = startFirst()
        first.views[0].performClick()
        assertEquals(Uri.parse("market://details?id=com.a"), first.nextStarted()!!.data)
        first.views[1].performClick()
        assertEquals(Uri.parse("https://example.com/app"), first.nextStarted()!!.data)
    }

    @Test
    fun noStoreAppShowsToast() {
        goOffline()
        val first = startFirst()
        // checkActivities(true) makes startActivity fail when nothing resolves the intent, so the
        // rate button falls back to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        click(first, R.id.rate_btn)
        assertEquals("Impossible to find an application for the market", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun lessonGroupOpensWhenCoursesLoaded() {
        goOffline()
        cachedCourses()
        val first = startFirst()
        click(first, R.id._02_btn)
        // The scroll view is hidden, and the group number reaches MainActivity as br.
        assertEquals(View.GONE, first.findViewById<ScrollView>(R.id.sv).visibility)
        val intent = first.nextStarted()!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals(2, intent.getIntExtra("br", 0))
    }

    @Test
    fun lessonGroupLoadsCodesFirst() {
        goOffline()
        val first = startFirst()
        click(first, R.id._03_btn)
        // Offline with no codes, the tap starts nothing and asks for internet instead.
        assertEquals(null, first.nextStarted())
        assertEquals(first.getString(R.string.internet_config), dialogMessage())
        store(""""_frcm2_data":{"1":{"code01":"x","code02":"x","code03":"x","code04":"x","code05":"x"},
            "2":{"code01":"a","code02":"b","code03":"c","code04":"d","code05":"e"}}""")
        goOnline()
        click(first, R.id._03_btn)
        idle()
        assertTrue(first.coursesLoaded)
        // Index 2 holds document 2's c, not document 1's x.
        assertEquals(listOf(listOf("2", "c")), query("select * from tb_cours where title_id = 2"))
        assertEquals(3, first.nextStarted()!!.getIntExtra("br", 0))
        // A second null shows exactly one MainActivity was started.
        assertEquals(null, first.nextStarted())
    }

    @Test
    fun snapshotListenersRemovedOnDestroy() {
        store(VERSION_OK, """"_frcm2_data":{"1":{"ads_id":"new","ads_nat":"n","ads_int":"i"}}""",
            """"_frcm2_apps":{"a":{"pack":"p.new","name":"New","image":"ia","order":1}}""")
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("ads_id", "k").commit()
        cachedCourses()
        insertApp("tb_apps", "p.kept", "Kept", 1)
        // First is destroyed right after create; after idle, the ad id and tb_apps are unchanged,
        // so no listener result was applied after destroy.
        Robolectric.buildActivity(First::class.java).create().destroy()
        idle()
        assertEquals("k", App.adsAppId)
        assertEquals(listOf(listOf("p.kept")), query("select apps_pack from tb_apps"))
    }

    @Test
    fun shareSendsStoreLink() {
        goOffline()
        val first = startFirst()
        click(first, R.id.share_btn)
        val chooser = first.nextStarted()!!
        val title = first.getString(R.string.title_share)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(title, chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The text is the share title, a newline and the app's store link.
        assertEquals(title, send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("$title\n https://play.google.com/store/apps/details?id=com.zaltavan.frcm2",
            send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rateOpensStorePage() {
        goOffline()
        val first = startFirst()
        click(first, R.id.rate_btn)
        assertEquals(market, first.nextStarted()!!.data)
    }

    /**
     * Shared check for AppPlus and AppLevel. The button must open the given activity, which lists
     * the table's rows by order, opens the tapped app's store page and finishes on back2.
     */
    private fun <T : Activity> appList(button: Int, table: String, type: Class<T>, slots: Int,
                                       views: (T) -> List<View>, names: (T) -> List<TextView>) {
        goOffline()
        val first = startFirst()
        click(first, button)
        val intent = first.nextStarted()!!
        assertEquals(type.name, intent.component!!.className)
        // Rows are inserted after First starts but before the list activity is built, so the list
        // reads them when it is created.
        insertApp(table, "p.b", "B", 2)
        insertApp(table, "p.a", "A", 1)
        val list = Robolectric.buildActivity(type, intent).setup().get()
        assertEquals(listOf("A", "B"), names(list).take(2).map { it.text.toString() })
        // AppPlus has 20 slots and AppLevel 10; with two rows only the first two are visible.
        assertEquals(List(slots) { if (it < 2) View.VISIBLE else View.GONE }, views(list).map { it.visibility })
        views(list)[1].performClick()
        assertEquals(Uri.parse("market://details?id=p.b"), list.nextStarted()!!.data)
        click(list, R.id.back2)
        assertTrue(list.isFinishing)
    }

    @Test
    fun moreAppsListed() = appList(R.id.plus_btn, "tb_apps_plus", AppPlus::class.java, 20, { it.views }, { it.viewsTxt })

    @Test
    fun levelAppsListed() = appList(R.id.level_btn, "tb_apps_level", AppLevel::class.java, 10, { it.views }, { it.viewsTxt })
}
