/*
 * Robolectric tests of small helpers: WorkerRunnable choosing between retry and following a
 * future, TextHelper's string builders and checked map puts, and reading a binder from a parcel.
 * Each test calls a helper directly and checks its return value or its effect on the object passed
 * in.
 */
package com.zaltavan.frcm2

import android.os.Binder
import android.os.Parcel
import android.util.Xml
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.text.util.TextHelper
import app.work.tracking.WorkerRunnable
import com.google.common.util.concurrent.SettableFuture
import e.c.b.a.f.a.o52
import e.c.b.a.f.a.zi1
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    @Test
    fun workerRetriesWhenConstraintsUnmetElseFollowsTheFuture() {
        val future = SettableFuture.create<Any>()
        // With i set, run requests a retry and follows nothing; left unset, it follows the given
        // future.
        val unmet = ConstraintTrackingWorker().apply { i = true }
        WorkerRunnable(unmet, future).run()
        assertTrue(unmet.j_2.retry)
        assertNull(unmet.j_2.followed)
        val met = ConstraintTrackingWorker()
        WorkerRunnable(met, future).run()
        assertFalse(met.j_2.retry)
        assertSame(future, met.j_2.followed)
    }

    @Test
    fun stringHelpers() {
        assertEquals(11, TextHelper.scaleWithOffset(7, 3, 2, 1))
        assertEquals(6, TextHelper.lengthPlus(null, 2))
        assertEquals("a1b2", TextHelper.buildFourParts(1, "a", 1, "b", 2))
        assertEquals("abcd", TextHelper.newBuilderWithFour(1, "a", "b", "c", "d").toString())
        val parser = Xml.newPullParser().apply { setInput(StringReader("<a/>")); next() }
        // positionDescription is read from the parser, so the expected text is built from it.
        assertEquals("p" + parser.positionDescription + "s", TextHelper.appendPositionAndGet(parser, StringBuilder("p"), "s"))
        assertEquals("xLH", TextHelper.appendTwoFields(e.c.f.a.a("L", "H"), StringBuilder("x")))
        assertTrue(TextHelper.appendViewText(RecyclerView(RuntimeEnvironment.getApplication()), StringBuilder())
            .startsWith(RecyclerView::class.java.name))
    }

    @Test
    fun checkedPutsPutOnlyWhenBothChecksPass() {
        val map = LinkedHashMap<Any, Any>()
        val key = zi1(); val value = o52()
        // Both forms store the final key and value only when their first and third arguments are
        // non-null.
        TextHelper.putCheckedPair(zi1(), "f", o52(), "s", map, key, value)
        TextHelper.putCheckedNamed("x", "f", o52(), "s", map, "k", value)
        assertEquals(mapOf(key to value, "k" to value), map)
        val failing = listOf<() -> Unit>(
            { TextHelper.putCheckedPair(null, "f", o52(), "s", map, zi1(), o52()) },
            { TextHelper.putCheckedPair(zi1(), "f", null, "s", map, zi1(), o52()) },
            { TextHelper.putCheckedNamed(null, "f", o52(), "s", map, "k2", o52()) },
            { TextHelper.putCheckedNamed("x", "f", null, "s", map, "k2", o52()) })
        for (put in failing) {
            // Each failing call must throw NullPointerException and leave the map unchanged, so no
            // partial put remains.
            assertThrows(NullPointerException::class.java) { put() }
            assertEquals(mapOf(key to value, "k" to value), map)
        }
    }

    @Test
    fun readBinderAsInterfaceWrapsTheParcelledBinder() {
        val binder = Binder()
        val parcel = Parcel.obtain().apply { writeStrongBinder(binder); setDataPosition(0) }
        // The wrapper built around the read binder must hand back that very binder.
        assertSame(binder, TextHelper.readBinderAsInterface(parcel).asBinder())
    }
}
