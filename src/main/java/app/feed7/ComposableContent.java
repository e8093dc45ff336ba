/*
 * Restart callback for a Compose recomposition. It keeps every argument of one ConceptListContent
 * call, and when it is run with a composer and an int, it calls ConceptListContent again with
 * those same values. The fields are fixed at construction, so each run redraws with the state
 * captured then. The captured changed flags are used, not the int passed in.
 */
package app.feed7;

import androidx.compose.runtime.ComposeStateKt;
import androidx.compose.runtime.Composer;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.concept.ui.ConceptDialogsKt;

import java.util.List;

import kotlincore.Unit;

public final class ComposableContent implements TwoArgCallback {
    public final StateHolder stateHolder;
    public final boolean showInput;
    public final OneArgCallback onShowInputChange;
    public final boolean showPanel;
    public final OneArgCallback onShowPanelChange;
    public final boolean showSheet;
    public final OneArgCallback onShowSheetChange;
    public final ZeroArgCallback onDismiss;
    public final String commentId;
    public final String parentCommentId;
    public final String userName;
    public final List items;
    public final Boolean enabled;
    /**
     * Changed flags from the original call, reused on every run instead of the int passed to
     * invoke.
     */
    public final int changed;

    public ComposableContent(String commentId, String parentCommentId, String userName, List items, Boolean enabled, StateHolder stateHolder, boolean showInput, OneArgCallback onShowInputChange, boolean showPanel, OneArgCallback onShowPanelChange, boolean showSheet, OneArgCallback onShowSheetChange, ZeroArgCallback onDismiss, int changed) {
        this.commentId = commentId;
        this.parentCommentId = parentCommentId;
        this.userName = userName;
        this.items = items;
        this.enabled = enabled;
        this.stateHolder = stateHolder;
        this.showInput = showInput;
        this.onShowInputChange = onShowInputChange;
        this.showPanel = showPanel;
        this.onShowPanelChange = onShowPanelChange;
        this.showSheet = showSheet;
        this.onShowSheetChange = onShowSheetChange;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String str = this.commentId;
        String str2 = this.parentCommentId;
        String str3 = this.userName;
        List list = this.items;
        Boolean bool = this.enabled;
        StateHolder stateHolder = this.stateHolder;
        boolean inputShown = this.showInput;
        OneArgCallback oneArgCallback = this.onShowInputChange;
        boolean panelShown = this.showPanel;
        OneArgCallback oneArgCallback2 = this.onShowPanelChange;
        boolean sheetShown = this.showSheet;
        OneArgCallback oneArgCallback3 = this.onShowSheetChange;
        ZeroArgCallback zeroArgCallback = this.onDismiss;
        // The flags come from the captured changed value, with the force bit set.
        int updateChangedFlags = ComposeStateKt.updateChangedFlags(this.changed | 1);
        // Arguments follow ConceptListContent's parameter order: the three strings, items,
        // enabled, the state holder, then the three visibility flags each with its change
        // callback, then dismiss, composer and flags. Swapping two arguments of the same type
        // would still compile but would show the wrong state.
        ConceptDialogsKt.ConceptListContent(str, str2, str3, list, bool, stateHolder, inputShown, oneArgCallback, panelShown, oneArgCallback2, sheetShown, oneArgCallback3, zeroArgCallback, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
