/*
 * Zero-argument action that asks the controller to reply to a captured comment, passing the
 * comment's id, the captured message and the creator's nickname. Kind 0 makes the call whenever
 * the controller is non-null. Kind 1 and any other kind first skip comments whose content type is
 * 101.
 */
package app.post.detail;

import videofeed.apimodels.CommentDetail;
import app.comment3.CommentListController;

import kj.g0_2;

public final class ReportSubmitAction implements zj.a_2 {
    public final int kind;
    public final CommentDetail item;
    public final CommentListController callback;
    public final String message;

    /**
     * Here kind comes last. The three-argument constructor below fixes kind 0.
     */
    public ReportSubmitAction(CommentDetail commentDetail, CommentListController commentListController, String str, int i) {
        this.kind = i;
        this.item = commentDetail;
        this.callback = commentListController;
        this.message = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CommentListController commentListController = this.callback;
                if (commentListController != null) {
                    // The id is read before the nickname, and both are read from item each time
                    // the action runs.
                    String commentId = this.item.getCommentId();
                    String str = this.item.getCreator().getNickname();
                    commentListController.replyToComment(commentId, this.message, str);
                }
                return g0_2.a;
            case 1:
                Integer num = this.item.getContentType();
                // A null content type counts as not 101, so only exactly 101 blocks the reply. For
                // example, 100 or null proceed, while 101 returns without calling the controller.
                if (num == null || num.intValue() != 101) {
                    CommentListController commentListController2 = this.callback;
                    if (commentListController2 != null) {
                        String commentId2 = this.item.getCommentId();
                        String str2 = this.item.getCreator().getNickname();
                        commentListController2.replyToComment(commentId2, this.message, str2);
                    }
                }
                return g0_2.a;
            default:
                Integer num2 = this.item.getContentType();
                if (num2 == null || num2.intValue() != 101) {
                    CommentListController commentListController3 = this.callback;
                    if (commentListController3 != null) {
                        String commentId3 = this.item.getCommentId();
                        String str3 = this.item.getCreator().getNickname();
                        commentListController3.replyToComment(commentId3, this.message, str3);
                    }
                }
                return g0_2.a;
        }
    }

    /**
     * The controller comes first in this form, and kind is fixed at 0, so no content-type check
     * applies.
     */
    public ReportSubmitAction(CommentListController callback, CommentDetail item, String str) {
        this.kind = 0;
        this.callback = callback;
        this.item = item;
        this.message = str;
    }
}
