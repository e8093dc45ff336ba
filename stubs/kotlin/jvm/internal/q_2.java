// Stands in for R8-outlined code placed in kotlin.jvm.internal (R8 name q_2): d = the length of the
// trimmed text; b = one step of a hash over raw longs ((hash + hash of value) * multiplier); g = prefix + number (a label such as TagCountLabel's); s = Handler.post of a
// function; v = Spacer(modifier.height(dp)), then the end (p) of the node around it; w = the null
// check of an R8-unboxed enum (0 is null), x = the request method's name of that unboxed enum (4 is
// POST, postRequest's). Robolectric never takes kotlin.* into its sandbox, so this class loads
// outside it: v and s, which touch Android/Compose classes, take Object and hand on to their twins
// in outline.KotlinOutlines through the caller's class loader (on a device that is the same loader).
package kotlin.jvm.internal;

import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.functions.Function0;

public final class q_2 {
    private q_2() {
    }

    public static int b(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String g(int number, String prefix) {
        return prefix + number;
    }

    public static int d(String text) {
        return kotlin.text.StringsKt.trim((CharSequence) text).length();
    }

    public static void s(Function0<?> block, Object handler) {
        twin(handler, "s", new Class<?>[] {Function0.class, Object.class}, block, handler);
    }

    public static void v(Object modifier, float height, Object composer, boolean node) {
        twin(composer, "v", new Class<?>[] {Object.class, float.class, Object.class, boolean.class}, modifier, height, composer, node);
    }

    private static void twin(Object caller, String name, Class<?>[] types, Object... args) {
        try {
            Class.forName("outline.KotlinOutlines", true, caller.getClass().getClassLoader()).getMethod(name, types).invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void w(int unboxedEnum, String name) {
        if (unboxedEnum == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: method " + name);
        }
    }

    public static String x(int unboxedEnum) {
        if (unboxedEnum == 4) {
            return "POST";
        }
        throw new IllegalArgumentException("request method " + unboxedEnum);
    }
}
