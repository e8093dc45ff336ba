package app.coroutine;

/**
 * Two-argument callback that calls FeedComponents.followButton with the captured state flow, click
 * handler and modifier, using the composer passed to invoke.
 */
public final class ContentBinder implements zj.f_2 {
    public final int id;
    public final ok.x0 stateFlow;
    public final zj.a_2 onClick;
    public final r1.p_2 modifier;
    /**
     * Flags value given at construction; invoke ORs 1 into it before passing it through
     * androidx.compose.runtime.u_2.M.
     */
    public final int changed;

    public ContentBinder(ok.x0 stateFlow, zj.a_2 onClick, r1.p_2 modifier, int changed, int id) {
        this.id = id;
        this.stateFlow = stateFlow;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int id = this.id;
        androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
        ((Integer) changedObj).intValue();

        switch (id) {
            case 0:
                {
                    // The low bit is always set, so a stored changed of 6 becomes 7 and 7 stays 7;
                    // both branches compute the same value.
                    int flags = androidx.compose.runtime.u_2.M(this.changed | 1);
                    FeedComponents.followButton(this.stateFlow, this.onClick, this.modifier, composer, flags);
                    break;
                }
            default:
                {
                    int flags = androidx.compose.runtime.u_2.M(this.changed | 1);
                    FeedComponents.followButton(this.stateFlow, this.onClick, this.modifier, composer, flags);
                    break;
                }
        }
        return kj.g0_2.a;
    }
}
