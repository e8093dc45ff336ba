// Stands in for the lambda class into which R8 merged the setters of
// androidx.compose.ui.node.ComposeUiNode.Companion (R8 name q2.e_2; q2.g_2.f, e, g and d are typed
// as it): each hands on to the real setter.
package q2;

import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class e_2 implements Function2 {
    private final Function2 real;

    e_2(Function2 real) {
        this.real = real;
    }

    @Override
    public Object invoke(Object node, Object value) {
        return real.invoke(node, value);
    }
}
