// Stands in for the Kotlin runtime's Intrinsics under its obfuscated name g.g.b.b;
// each method hands on to kotlin.jvm.internal.Intrinsics.
package g.g.b;

import kotlin.jvm.internal.Intrinsics;

public final class b {
    private b() {
    }

    /** Null-safe equality. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws a NullPointerException naming the expression when value is null. */
    public static void b(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Always throws: the non-null parameter of that name was given null. */
    public static void f(String parameterName) {
        Intrinsics.checkNotNullParameter(null, parameterName);
    }

    /** Always throws: the lateinit property of that name was read before being set. */
    public static void g(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
