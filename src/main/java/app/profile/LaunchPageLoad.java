/*
 * Page callback: given a page index, it launches a CommentRelatedDetail task on scope, using the
 * stored pager state. Mode 0 and any other mode differ only in passing variant 0 or 1 to the task.
 */
package app.profile;

public final class LaunchPageLoad implements zj.d_2 {
    public final int mode;
    public final lk.a0_2 scope;
    public final g0.b_2 state;

    public LaunchPageLoad(lk.a0_2 scope, g0.b_2 state, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.state = state;
    }


    @Override
    public final Object invoke(Object object) {
        // The argument must be an Integer: another type throws ClassCastException, and null throws
        // NullPointerException when unboxed.
        int page = (Integer) object;
        switch (this.mode) {
            case 0:
                CommentRelatedDetail task = new CommentRelatedDetail(this.state, page, null, 0);
                lk.d0_2.x(this.scope, null, task, 3);
                return kj.g0_2.a;
            default:
                CommentRelatedDetail otherTask = new CommentRelatedDetail(this.state, page, null, 1);
                lk.d0_2.x(this.scope, null, otherTask, 3);
                return kj.g0_2.a;
        }
    }
}
