/*
 * Points the two data properties at the sample files, goes online, starts First and idles the main
 * looper so loaded data reaches the views. It then prints the version, each button label, every
 * visible slot's text and any showing dialog's message, and draws the window into a PNG under
 * target.
 */
package com.zaltavan.frcm2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app as Android would, on the sample data in stubs/sample, and prints the start
 * screen. Not a test: the README runs it by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h720dp")
class StartApp {
    @Test
    fun start() {
        System.setProperty("firestore.data", File("stubs/sample/firestore.json").absolutePath)
        System.setProperty("storage.dir", File("stubs/sample/storage").absolutePath)
        goOnline()
        val first = Robolectric.buildActivity(First::class.java).setup().get()
        // Without this idle, posted work would not have run before the prints.
        shadowOf(Looper.getMainLooper()).idle()

        println("Version: " + first.findViewById<TextView>(R.id.version).text)
        for (id in listOf(R.id._01_btn, R.id._02_btn, R.id._03_btn, R.id._04_btn, R.id._05_btn,
                R.id.share_btn, R.id.plus_btn, R.id.level_btn, R.id.rate_btn)) {
            println("Button: " + first.findViewById<Button>(id).text)
        }
        for (i in 0..9) {
            if (first.views[i].visibility == View.VISIBLE) println("Slot ${i + 1}: " + first.textViews[i].text)
        }
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            println("Dialog: " + dialog.findViewById<TextView>(R.id.message).text)
        }

        val root = first.window.decorView
        // The h720dp qualifier sets the screen height, which fixes the decor view's size and so
        // the bitmap's.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        // use closes the stream even if compress fails; PNG is lossless, so the quality of 100 has
        // no effect.
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: " + png.path)
    }
}
