// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion (R8 name q2.g_2): b Constructor (q2.f_2),
// f SetMeasurePolicy, e SetResolvedCompositionLocals, g SetCompositeKeyHash, d SetModifier (q2.e_2);
// h is the node init block of newer versions, which this version's Layout does not run (no-op).
package q2;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("rawtypes")
public final class g_2 {
    public static final f_2 b = new f_2(ComposeUiNode.Companion.getConstructor());
    public static final e_2 f = new e_2(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final e_2 e = new e_2(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final e_2 g = new e_2(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final e_2 d = new e_2(ComposeUiNode.Companion.getSetModifier());
    public static final d_2 h = node -> Unit.INSTANCE;

    private g_2() {
    }
}
