/*
 * Restart callback for MessageDialog. It captures the dialog's visibility, reset action, comment
 * target and item data, and when run with a composer it calls MessageDialog again with fixed
 * changed flags.
 */
package app.feed7;

import androidx.compose.runtime.ComposeStateKt;
import androidx.compose.runtime.Composer;

import app.callbacks2.TwoArgCallback;
import app.concept.ui.ConceptDialogsKt;
import app.profile2.ResetStateAction;

import java.util.List;

import kotlincore.Unit;

public final class ScreenContent implements TwoArgCallback {
    public final boolean visible;
    public final ResetStateAction action;
    public final String commentId;
    public final String parentCommentId;
    public final String userName;
    public final List items;
    public final Boolean enabled;
    public final int variant;

    /**
     * The changed argument is not stored; invoke always passes updateChangedFlags(49) instead.
     */
    public ScreenContent(boolean visible, ResetStateAction action, String commentId, String parentCommentId, String userName, List items, Boolean enabled, int changed, int variant) {
        this.variant = variant;
        this.visible = visible;
        this.action = action;
        this.commentId = commentId;
        this.parentCommentId = parentCommentId;
        this.userName = userName;
        this.items = items;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both variants make the same MessageDialog call. The second argument is unboxed only as a
        // type check.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ConceptDialogsKt.MessageDialog(this.visible, this.action, this.commentId, this.parentCommentId, this.userName, this.items, this.enabled, composer, ComposeStateKt.updateChangedFlags(49));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ConceptDialogsKt.MessageDialog(this.visible, this.action, this.commentId, this.parentCommentId, this.userName, this.items, this.enabled, composer2, ComposeStateKt.updateChangedFlags(49));
                break;
        }
        return Unit.INSTANCE;
    }
}
