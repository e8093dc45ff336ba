// Stands in for an unidentified composable (R8 name ta.b_2; its package sorts between the app's own
// obfuscated packages and com.facebook, no served jar has it): a(value, content) as the root theme
// calls it with hh.b_2.a inside MaterialTheme. Written from that caller: it composes content.
package ta;

import androidx.compose.runtime.t_2;

public final class b_2 {
    private b_2() {
    }

    public static void a(Object value, l1.e_2 content, t_2 composer, int changed) {
        content.invoke(composer, Integer.valueOf(changed));
    }
}
