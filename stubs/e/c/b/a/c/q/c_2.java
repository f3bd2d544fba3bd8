// Stand-in for the Mobile Ads SDK's log and check helpers (obfuscated name): logging goes to android.util.Log.
package e.c.b.a.c.q;

import android.util.Log;

public final class c_2 {
    private static final String TAG = "Ads";

    private c_2() { }

    public static void o3(String message, Throwable error) { Log.e(TAG, message, error); }

    public static void H3(String message) { Log.i(TAG, message); }

    public static void u3(String message, Throwable error) { Log.w(TAG, message, error); }

    /** Throws NullPointerException, with the name as message, when value is null. */
    public static void B1(Object value, String name) {
        if (value == null) throw new NullPointerException(name);
    }
}
