/*
 * Two-argument callback that calls FeedComponents.avatarRow with the items, state flow, two click
 * handlers and modifier captured at construction, passing on the composer it receives as the first
 * argument.
 */
package app.coroutine;

import java.util.List;

public final class ColumnContent implements zj.f_2 {
    public final int id;
    public final List items;
    public final ok.x0 stateFlow;
    public final zj.d_2 onItemClick;
    public final zj.a_2 onClick;
    public final r1.p_2 modifier;

    /**
     * Only id and the five content arguments are stored; id picks the branch in invoke, and both
     * branches do the same work.
     */
    public ColumnContent(List items, ok.x0 stateFlow, zj.d_2 onItemClick, zj.a_2 onClick, r1.p_2 modifier, int changed, int id) {
        this.id = id;
        this.items = items;
        this.stateFlow = stateFlow;
        this.onItemClick = onItemClick;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.id) {
            case 0:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).intValue();
                    // The flags passed on come from the constant 1 alone, whatever changedObj
                    // holds; changedObj must still be an Integer or the unboxing above throws.
                    int flags = androidx.compose.runtime.u_2.M(1);
                    FeedComponents.avatarRow(this.items, this.stateFlow, this.onItemClick, this.onClick, this.modifier, composer, flags);
                    break;
                }
            default:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
                    ((Integer) changedObj).intValue();
                    int flags = androidx.compose.runtime.u_2.M(1);
                    FeedComponents.avatarRow(this.items, this.stateFlow, this.onItemClick, this.onClick, this.modifier, composer, flags);
                    break;
                }
        }
        return kj.g0_2.a;
    }
}
