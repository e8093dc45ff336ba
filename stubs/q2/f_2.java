// Stands in for the lambda class of androidx.compose.ui.node.LayoutNode.Constructor (R8 name
// q2.f_2; R8 typed ComposeUiNode.Constructor, q2.g_2.b, as that class): makes a real LayoutNode.
package q2;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("rawtypes")
public final class f_2 implements Function0 {
    private final Function0 real;

    f_2(Function0 real) {
        this.real = real;
    }

    @Override
    public Object invoke() {
        return real.invoke();
    }
}
