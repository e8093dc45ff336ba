/*
 * Defers a call to AiEditSheetKt.avatarCreationPanel, forwarding the stored index, selected,
 * enabled and label with bits u_2.M(1).
 */
package app.onboarding;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int index;
    public final boolean selected;
    public final boolean enabled;
    public final String label;

    /**
     * The second int is discarded. label comes before the two flags here, although the panel
     * receives it after them.
     */
    public ScreenContentLambda(int index, int unused, String label, boolean selected, boolean enabled) {
        this.index = index;
        this.selected = selected;
        this.enabled = enabled;
        this.label = label;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        t_2 composer = (t_2) o;
        ((Integer) o1).getClass();
        int changed = u_2.M(1);
        AiEditSheetKt.avatarCreationPanel(index, selected, enabled, label, composer, changed);
        return Unit.INSTANCE;
    }
}
