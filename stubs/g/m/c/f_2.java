// Stand-in for the Kotlin stdlib's null-check helpers (kotlin.jvm.internal.Intrinsics under a shrunk name): hands each call on to Intrinsics.
package g.m.c;

import kotlin.jvm.internal.Intrinsics;

public final class f_2 {

    private f_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void d() {
        Intrinsics.throwNpe();
    }

    // Called only once the parameter is known to be null, so this always throws the
    // "Parameter specified as non-null is null" NullPointerException.
    public static void e(String parameterName) {
        Intrinsics.checkNotNullParameter(null, parameterName);
    }

    public static void f(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
