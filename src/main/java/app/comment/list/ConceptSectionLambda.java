/*
 * Holds the state, the handler and the changed flags of one concept picker tab composable so that
 * it can be called again with them. invoke casts its first argument to the composer and sets the
 * lowest bit of the stored flags before u_2.M. It then dispatches on kind, and any kind other than
 * 0 or 1 goes to ConceptTabs.
 */
package app.comment.list;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;

/**
 * Restart lambda of the concept picker's tab parts, by kind: 0 ConceptTabContent, 1
 * ConceptSection, 2 ConceptTabs; each is called again with the captured state, event handler and
 * the caller's changed flags.
 */
public final class ConceptSectionLambda implements TwoArgCallback {
    public final ComposeHelpersState state;
    public final OneArgCallback eventHandler;
    public final int changed;
    public final int kind;

    public ConceptSectionLambda(ComposeHelpersState state, OneArgCallback eventHandler, int changed, int kind) {
        this.state = state;
        this.eventHandler = eventHandler;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * The second argument must be a non-null Integer, or the cast or getClass throws. Its value is
     * unused, and the stored changed is used instead.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Integer) changedObj).getClass();
        t_2 composer = (t_2) composerObj;
        int flags = u_2.M(this.changed | 1);
        switch (this.kind) {
            case 0:
                ConceptSelectionSheetKt.ConceptTabContent(this.state, this.eventHandler, composer, flags);
                break;
            case 1:
                ConceptSelectionSheetKt.ConceptSection(this.state, this.eventHandler, composer, flags);
                break;
            default:
                ConceptSelectionSheetKt.ConceptTabs(this.state, this.eventHandler, composer, flags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
