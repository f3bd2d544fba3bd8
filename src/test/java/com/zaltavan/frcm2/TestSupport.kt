package com.zaltavan.frcm2

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import app.eldator.ui.DbHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File

private fun connectivity() =
    RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)

/** The device on a Wi-Fi network, as a phone would be. */
fun goOnline() {
    val cm = connectivity()
    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
}

/** No network at all. */
fun goOffline() = shadowOf(connectivity()).setActiveNetworkInfo(null)

/** Lets the main thread run everything posted to it, the stand-ins' answers included. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Points the Firestore stand-in at a data file holding these collections, as JSON members. */
fun store(vararg collections: String) = File.createTempFile("store", ".json").also {
    it.writeText(collections.joinToString(",", "{", "}"))
    System.setProperty("firestore.data", it.path)
}

/** The version document that matches the start screen's label. */
const val VERSION_OK = """"_frcm2_version":{"v":{"code":"1.0"}}"""

/** Points the Storage stand-in at a folder holding these files. */
fun storage(vararg files: Pair<String, ByteArray>) {
    val dir = File.createTempFile("storage", "").apply { delete(); mkdirs() }
    for ((path, bytes) in files) File(dir, path).apply { parentFile.mkdirs(); writeBytes(bytes) }
    System.setProperty("storage.dir", dir.path)
}

/** A small valid PNG. */
val PNG: ByteArray get() = File("stubs/sample/storage/apps/maths.png").readBytes()

fun db() = DbHelper(RuntimeEnvironment.getApplication())

/** The rows a query gives, each column as a string. */
fun query(sql: String): List<List<String?>> =
    db().readableDatabase.rawQuery(sql, null).use { c ->
        generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList()
    }

fun insertApp(table: String, pack: String, name: String, order: Int) =
    db().writableDatabase.execSQL("insert into $table values (?, ?, ?, ?, ?)", arrayOf(pack, name, "img", PNG, order))

fun startFirst(): First = Robolectric.buildActivity(First::class.java).setup().get().also { idle() }

fun Activity.nextStarted(): Intent? = shadowOf(this).nextStartedActivity
