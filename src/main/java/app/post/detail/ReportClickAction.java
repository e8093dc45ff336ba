/*
 * Zero-argument action that passes the captured CommentMedia to the captured one-argument callback
 * and returns g0_2.a. kind is stored, but both switch branches make the same call, so its value
 * does not change the result.
 */
package app.post.detail;

import videofeed.apimodels.CommentMedia;

import kj.g0_2;

public final class ReportClickAction implements zj.a_2 {
    public final int kind;
    public final zj.d_2 callback;
    public final CommentMedia item;

    public ReportClickAction(zj.d_2 callback, CommentMedia commentMedia, int i) {
        this.kind = i;
        this.callback = callback;
        this.item = commentMedia;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.item);
                break;
            default:
                this.callback.invoke(this.item);
                break;
        }
        return g0_2.a;
    }
}
