// Stands in for androidx.compose.foundation.layout.BoxScopeInstance (R8 name b0.u_2; internal to the
// library, reached from Java): a = the instance, a(modifier, alignment) = align.
package b0;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import r1.p_2;

public final class u_2 {
    public static final u_2 a = new u_2();

    private u_2() {
    }

    public p_2 a(Modifier modifier, Alignment alignment) {
        return p_2.of(BoxScopeInstance.INSTANCE.align(modifier, alignment));
    }
}
