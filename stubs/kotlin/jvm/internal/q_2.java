// Stands in for R8-outlined code placed in kotlin.jvm.internal (R8 name q_2): d = the length of the
// trimmed text; g = prefix + number (a label such as TagCountLabel's); s = Handler.post of a
// function; v = Spacer(modifier.height(dp)), then the end (p) of the node around it; w = the null
// check of an R8-unboxed enum (0 is null), x = the request method's name of that unboxed enum (4 is
// POST, postRequest's).
package kotlin.jvm.internal;

import android.os.Handler;
import androidx.compose.runtime.t_2;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class q_2 {
    private q_2() {
    }

    public static String g(int number, String prefix) {
        return prefix + number;
    }

    public static int d(String text) {
        return kotlin.text.StringsKt.trim((CharSequence) text).length();
    }

    public static void s(Function0<?> block, Handler handler) {
        handler.post(block::invoke);
    }

    public static void v(Modifier modifier, float height, t_2 composer, boolean node) {
        b0.c_2.g(composer, b0.z1_2.f(modifier, height));
        composer.p(node);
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
