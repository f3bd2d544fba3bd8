/*
 * Robolectric tests of the lesson page opened with a Lesson extra, and of Lesson as a Parcelable
 * value.
 */
package com.zaltavan.frcm2

import android.content.Intent
import android.os.Parcel
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView
import app.eldator.ui.Lesson
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LessonTest {
    @Test
    fun lessonPageShowsTitlePartsAndLoadsTheLessonFile() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LessonDetail::class.java)
            .putExtra("lesson", Lesson("%Le futur simple -Conjugaison", "conj04")).putExtra("noteIndex", 3).putExtra("br", 1)
        val activity = Robolectric.buildActivity(LessonDetail::class.java, intent).setup().get()
        // The title is split at ' -': the part after it is the general title, and the part before
        // it, less the leading '%', is the detail title with its trailing space.
        assertEquals("Conjugaison", activity.findViewById<TextView>(R.id.title_general).text.toString())
        assertEquals("Le futur simple ", activity.findViewById<TextView>(R.id.title_detail).text.toString())
        // The lesson's file name selects the HTML asset of the same name.
        assertEquals("file:///android_asset/conj04.html", shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // The page keeps the screen on while it is shown.
        assertNotEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        activity.findViewById<TextView>(R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun lessonSurvivesAParcel() {
        val lesson = Lesson("A", "b")
        val parcel = Parcel.obtain()
        lesson.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = Lesson.CREATOR.createFromParcel(parcel) as Lesson
        parcel.recycle()
        assertEquals("A", copy.title)
        assertEquals("b", copy.fileName)
        // Equality and hashCode compare fields, so a parcel copy equals the original.
        assertEquals(lesson, copy)
        assertEquals(lesson.hashCode(), copy.hashCode())
        assertNotEquals(lesson, Lesson("A", "c"))
        assertEquals("Lesson(title=A, fileName=b)", copy.toString())
    }
}
