/*
 * Defers a call to SelroZaScreen.ConceptGrid: eleven values are stored at construction and
 * forwarded unchanged, in constructor order, together with the composer passed to invoke.
 */
package app.concept2;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.lazylist.w_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class CardListContent implements Function2 {
    public final List items;
    public final w_2 modifier;
    public final boolean selected;
    public final float spacing;
    public final boolean enabled;
    public final boolean checked;
    public final String title;
    public final boolean expanded;
    public final zj.d_2 content;
    public final Function0 onClick;
    public final r1.p_2 shape;

    /**
     * The last int parameter is accepted but never stored, so it has no effect on what invoke
     * passes on.
     */
    public CardListContent(List items, w_2 modifier, boolean selected, float spacing, boolean enabled, boolean checked, String title, boolean expanded, zj.d_2 content, Function0 onClick, r1.p_2 shape, int unused) {
        this.items = items;
        this.modifier = modifier;
        this.selected = selected;
        this.spacing = spacing;
        this.enabled = enabled;
        this.checked = checked;
        this.title = title;
        this.expanded = expanded;
        this.content = content;
        this.onClick = onClick;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        t_2 composer = (t_2) o;
        ((Integer) o1).getClass();
        // There is no flags field here, so the bits passed on are always u_2.M(1). The Integer
        // argument is cast only to check its type, and its value plays no part.
        int changed = u_2.M(1);
        SelroZaScreen.ConceptGrid(items, modifier, selected, spacing, enabled, checked, title, expanded, content, onClick, shape, composer, changed);
        return Unit.INSTANCE;
    }
}
