/*
 * Composable lambda that calls CommentUtils.CommentText with the text, two ints, two booleans and
 * the controller captured at construction, plus the composer it receives.
 */
package app.post.detail;

import androidx.compose.runtime.u_2;

import app.comment.CommentUtils;
import app.comment3.CommentListController;

import kj.g0_2;

public final class ReportTextLambda implements zj.f_2 {
    public final CommentListController callback;
    public final boolean enabled;
    public final int index;
    public final int padding;
    public final String text;
    public final boolean visible;

    public ReportTextLambda(String str, int i, int i2, boolean z, boolean z2, CommentListController commentListController, int i3) {
        this.text = str;
        this.padding = i;
        this.index = i2;
        this.enabled = z;
        this.visible = z2;
        this.callback = commentListController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) obj;
        ((Integer) obj2).intValue();
        // The incoming flags are unboxed but not used; the mask is always built from u_2.M(1). The
        // constructor's last int is not kept.
        int shl = u_2.M(1);
        CommentUtils.CommentText(this.text, this.padding, this.index, this.enabled, this.visible, this.callback, composer, shl);
        return g0_2.a;
    }
}
