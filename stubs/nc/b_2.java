// Stands in for an unidentified composable (R8 name nc.b_2, no served jar has it): a(content), as
// the restart hook app.ui.ComposableLambdaImpl kind 7 calls it. Written from that caller: it
// composes content.
package nc;

import androidx.compose.runtime.t_2;

public final class b_2 {
    private b_2() {
    }

    public static void a(l1.e_2 content, t_2 composer, int changed) {
        content.invoke(composer, Integer.valueOf(changed));
    }
}
