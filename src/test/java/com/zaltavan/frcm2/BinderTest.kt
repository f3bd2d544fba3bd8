/*
 * Robolectric tests of the Binder plumbing for the custom tabs service and the result callback.
 * The fake Service binder records each transaction's code and argument, then replies with a
 * parcelled exception or with success and an int 1. This lets the tests check what a Proxy writes
 * and how it reads the reply. Writer collects every result delivered to it.
 */
package com.zaltavan.frcm2

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import app.customtabs.aidl.ICustomTabsCallback
import app.customtabs.aidl.ICustomTabsService
import app.customtabs.callback.IResultCallback
import app.customtabs.callback.ResultParcel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

private const val DESCRIPTOR = "android.support.customtabs.ICustomTabsService"

@RunWith(RobolectricTestRunner::class)
class BinderTest {
    private class Service(val error: Exception? = null) : Binder() {
        val calls = mutableListOf<Pair<Int, Any?>>()
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface(DESCRIPTOR)
            // Code 2 carries a long and any other code a strong binder; the assertion on calls
            // checks both kinds.
            calls += code to (if (code == 2) data.readLong() else data.readStrongBinder())
            // The int 1 is read back by the Proxy as true; with an error set, writeException makes
            // the Proxy rethrow it, as serviceExceptionIsRethrown expects.
            if (error != null) reply!!.writeException(error) else { reply!!.writeNoException(); reply.writeInt(1) }
            return true
        }
    }

    private class Writer : ResultParcel(Parcel.obtain()) {
        val results = mutableListOf<Pair<Int, Bundle?>>()
        override fun deliverResult(resultCode: Int, data: Bundle?) { results += resultCode to data }
    }

    @Test
    fun customTabsClientSendsWarmupAndNewSession() {
        val local = object : ICustomTabsService.Stub() {
            init { attachInterface(this, DESCRIPTOR) }
            override fun warmup(flags: Long) = true
            override fun newSession(cb: ICustomTabsCallback) = true
            override fun asBinder(): IBinder = this
        }
        // A binder attached under DESCRIPTOR in this process comes back as itself, not wrapped in
        // a Proxy.
        assertSame(local, ICustomTabsService.Stub.asInterface(local))
        val service = Service()
        val client = ICustomTabsService.Stub.asInterface(service)
        assertTrue(client is ICustomTabsService.Stub.Proxy)
        val callbackBinder = Binder()
        assertTrue(client.warmup(7L))
        // Only the callback's binder crosses, so the service must record callbackBinder itself.
        assertTrue(client.newSession(object : ICustomTabsCallback { override fun asBinder(): IBinder = callbackBinder }))
        assertEquals(listOf(2 to 7L, 3 to callbackBinder), service.calls)
    }

    @Test(expected = SecurityException::class)
    fun serviceExceptionIsRethrown() {
        ICustomTabsService.Stub.asInterface(Service(SecurityException("x"))).warmup(0L)
    }

    @Test
    fun resultParcelCarriesTheCallbackBackToTheWriter() {
        val writer = Writer()
        val parcel = Parcel.obtain()
        writer.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val reader = ResultParcel.CREATOR.createFromParcel(parcel)
        val bundle = Bundle()
        // Bundle has no equals of its own, so the assertion passes only if the writer receives
        // this very Bundle.
        reader.callback.send(5, bundle)
        assertEquals(listOf(5 to bundle), writer.results)
    }

    @Test
    fun resultReachesTheWriterThroughATransaction() {
        val writer = Writer()
        writer.writeToParcel(Parcel.obtain(), 0)
        // The Bundle goes through transact and a parcel here, so it is checked by its content.
        IResultCallback.Stub.Proxy(writer.callback.asBinder()).send(3, Bundle().apply { putString("k", "v") })
        assertEquals(3, writer.results.single().first)
        assertEquals("v", writer.results.single().second!!.getString("k"))
    }
}
