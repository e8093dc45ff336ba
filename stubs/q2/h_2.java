// Stands in for androidx.compose.ui.node.ComposeUiNode (R8 name q2.h_2): i0 = its Companion.
package q2;

import androidx.compose.ui.node.ComposeUiNode;

public final class h_2 {
    public static final ComposeUiNode.Companion i0 = ComposeUiNode.Companion;

    private h_2() {
    }
}
