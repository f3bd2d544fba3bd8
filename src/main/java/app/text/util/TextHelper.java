/*
 * Static helpers that join strings, numbers and objects, mostly returning the finished String in
 * one call. Some append to a caller's StringBuilder, so the result includes what the builder
 * already held. Others call c_2 methods before a map put or before returning a new
 * RemoteException, or read a binder from a Parcel and recycle it.
 */
package app.text.util;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import e.c.b.a.c.q.c_2;
import e.c.b.a.f.a.o52;
import e.c.b.a.f.a.zi1;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {
    public static int scaleWithOffset(int value, int multiplier, int divisor, int offset) {
        // Integer math: the multiplication runs first and can overflow, and the division truncates
        // toward zero. For example, value 7, multiplier 3, divisor 2 and offset 1 give 21/2+1 =
        // 11.
        return value * multiplier / divisor + offset;
    }

    public static int lengthPlus(String str, int extra) {
        // A null str counts as the four characters of "null", so lengthPlus(null, 2) returns 6.
        return String.valueOf(str).length() + extra;
    }

    public static String concatWithInt(String str, int i) {
        return str + i;
    }

    public static String concatWithFragment(String str, Fragment fragment, String str2) {
        // The fragment is joined through its toString.
        return str + fragment + str2;
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The builder is changed in place. If it holds "x", then s1 "y" and s2 "z" return "xyz".
     */
    public static String appendTwoAndGet(StringBuilder builder, String s1, String s2) {
        builder.append(s1);
        builder.append(s2);
        return builder.toString();
    }

    public static String appendPositionAndGet(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilderWithFour(int initialCapacity, String s1, String s2, String s3, String s4) {
        // initialCapacity only sizes the buffer and has no effect on the content.
        return new StringBuilder(initialCapacity).append(s1).append(s2).append(s3).append(s4);
    }

    public static StringBuilder newBuilderWith(String start) {
        return new StringBuilder().append(start);
    }

    /**
     * B1 is called on first and then on second before the put. The map receives key and value, not
     * first and second.
     */
    public static void putCheckedPair(zi1 first, String firstName, o52 second, String secondName, LinkedHashMap map, zi1 key, o52 value) {
        c_2.B1(first, firstName);
        c_2.B1(second, secondName);
        map.put(key, value);
    }

    /**
     * The same as putCheckedPair, but keyed by a String.
     */
    public static void putCheckedNamed(String first, String firstName, o52 second, String secondName, LinkedHashMap map, String key, o52 value) {
        c_2.B1(first, firstName);
        c_2.B1(second, secondName);
        map.put(key, value);
    }

    public static RemoteException checkedRemoteException(String message, Throwable cause) {
        // The returned RemoteException carries neither message nor cause. Those two are passed
        // only to o3.
        c_2.o3(message, cause);
        return new RemoteException();
    }

    public static e.c.b.a.d.a readBinderAsInterface(Parcel parcel) {
        // The parcel is recycled after the binder is read, so the caller must not use it
        // afterwards.
        e.c.b.a.d.a wrapper = e.c.b.a.d.a.a_2.W0(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static String buildWithInt(int initialCapacity, String s1, int i2) {
        return new StringBuilder(initialCapacity).append(s1).append(i2).toString();
    }

    /**
     * The parts come out in the order s1, i2, s2, i3. For example, ("a", 1, "b", 2) gives "a1b2".
     */
    public static String buildFourParts(int initialCapacity, String s1, int i2, String s2, int i3) {
        return new StringBuilder(initialCapacity).append(s1).append(i2).append(s2).append(i3).toString();
    }

    /**
     * Only s1 and s2 are appended.
     */
    public static String buildThreeParts(int initialCapacity, String s1, String s2) {
        return new StringBuilder(initialCapacity).append(s1).append(s2).toString();
    }

    public static String buildFourStrings(int initialCapacity, String s1, String s2, String s3) {
        return new StringBuilder(initialCapacity).append(s1).append(s2).append(s3).toString();
    }

    public static String appendViewText(RecyclerView view, StringBuilder builder) {
        // The view's toString is appended to whatever the builder already holds.
        builder.append(view.toString());
        return builder.toString();
    }

    public static String appendTwoFields(e.c.f.a.a source, StringBuilder builder) {
        // The result of L() is appended before H().
        builder.append(source.L());
        builder.append(source.H());
        return builder.toString();
    }
}
