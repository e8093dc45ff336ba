/*
 * Zero-argument action for a captured comment: kind picks an operation on the controller, then the
 * captured mutable state is set to false. Kinds 0 and 2 copy the comment's text. Kind 1 and every
 * other value start loading replies using only the comment's id.
 */
package app.post.detail;

import androidx.compose.runtime.z0_2;

import videofeed.apimodels.CommentDetail;
import app.comment3.CommentListController;

import kj.g0_2;

public final class ReportDismissAction implements zj.a_2 {
    public final int kind;
    public final CommentListController callback;
    public final CommentDetail item;
    public final z0_2 visible;

    public ReportDismissAction(CommentListController commentListController, CommentDetail commentDetail, z0_2 mutableState, int i) {
        this.kind = i;
        this.callback = commentListController;
        this.item = commentDetail;
        this.visible = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CommentListController commentListController = this.callback;
                // A null controller only skips the operation. The state is still set to false, so
                // the flag clears in every case.
                if (commentListController != null) {
                    commentListController.copyCommentText(this.item);
                }
                Boolean msg = Boolean.FALSE;
                this.visible.setValue(msg);
                break;
            case 1:
                CommentListController commentListController2 = this.callback;
                if (commentListController2 != null) {
                    // Unlike the copy branch, only the id is passed here, read from the comment
                    // when the action runs.
                    commentListController2.startLoadingReplies(this.item.getCommentId());
                }
                Boolean msg2 = Boolean.FALSE;
                this.visible.setValue(msg2);
                break;
            case 2:
                CommentListController commentListController3 = this.callback;
                if (commentListController3 != null) {
                    commentListController3.copyCommentText(this.item);
                }
                Boolean msg3 = Boolean.FALSE;
                this.visible.setValue(msg3);
                break;
            // Any kind outside 0 to 2, e.g. 3 or -1, behaves like kind 1.
            default:
                CommentListController commentListController4 = this.callback;
                if (commentListController4 != null) {
                    commentListController4.startLoadingReplies(this.item.getCommentId());
                }
                Boolean msg4 = Boolean.FALSE;
                this.visible.setValue(msg4);
                break;
        }
        return g0_2.a;
    }
}
