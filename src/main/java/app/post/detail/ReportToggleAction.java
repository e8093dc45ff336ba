/*
 * Zero-argument action that flips a captured boolean state and moves a captured count state to
 * match. It then calls likeComment on the controller with the comment's id and the new boolean.
 * Both kinds run identical steps, and both state writes happen even when the controller is null.
 */
package app.post.detail;

import androidx.compose.runtime.q2_2;
import androidx.compose.runtime.z0_2;

import videofeed.apimodels.CommentDetail;
import app.comment3.CommentListController;

import kj.g0_2;

public final class ReportToggleAction implements zj.a_2 {
    public final int kind;
    public final z0_2 expanded;
    public final CommentListController callback;
    public final CommentDetail item;
    public final q2_2 replyCount;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                z0_2 mutableState = this.expanded;
                boolean z = false;
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    z = true;
                }
                mutableState.setValue(Boolean.valueOf(z));
                q2_2 mutableIntState = this.replyCount;
                int i;
                // The count follows the new value. Flipping to true adds one, and flipping to
                // false subtracts one but stops at 0; for example, 5 becomes 4 and 0 stays 0.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    i = mutableIntState.g() + 1;
                } else {
                    i = Math.max(0, mutableIntState.g() - 1);
                }
                mutableIntState.h(i);
                CommentListController commentListController = this.callback;
                if (commentListController != null) {
                    // Must follow the setValue above, so likeComment receives the value after the
                    // flip.
                    commentListController.likeComment(this.item.getCommentId(), (Boolean) mutableState.getValue());
                    break;
                }
                break;
            // Any kind other than 0 repeats the kind 0 steps exactly, including writing both
            // states before likeComment.
            default:
                z0_2 mutableState2 = this.expanded;
                boolean z2 = false;
                if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                    z2 = true;
                }
                mutableState2.setValue(Boolean.valueOf(z2));
                q2_2 mutableIntState2 = this.replyCount;
                int i2;
                if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    i2 = mutableIntState2.g() + 1;
                } else {
                    i2 = Math.max(0, mutableIntState2.g() - 1);
                }
                mutableIntState2.h(i2);
                CommentListController commentListController2 = this.callback;
                if (commentListController2 != null) {
                    commentListController2.likeComment(this.item.getCommentId(), (Boolean) mutableState2.getValue());
                    break;
                }
                break;
        }
        return g0_2.a;
    }

    /**
     * Stores the five arguments as given, with kind last. Both invoke branches behave the same
     * whatever kind is.
     */
    public ReportToggleAction(CommentListController callback, CommentDetail item, z0_2 expanded, q2_2 replyCount, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
        this.expanded = expanded;
        this.replyCount = replyCount;
    }
}
