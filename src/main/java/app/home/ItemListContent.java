/*
 * Item callback for a lazy list of concepts. Given the item scope, index, composer and changed
 * flags, it looks up the item at that index and renders it with two remembered handlers, one for
 * the tap and one for the item action. Each handler is rebuilt only when its callback or the item
 * instance changes.
 */
package app.home;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.t_2;

import app.callbacks2.FourArgCallback;
import app.callbacks2.OneArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.ui.concept.ConceptComposablesKt;

import java.util.List;

import kotlincore.Unit;

public final class ItemListContent implements FourArgCallback {
    public final boolean editing;
    public final OneArgCallback onItemClick;
    public final OneArgCallback onItemAction;
    public final List items;

    public ItemListContent(List items, boolean editing, OneArgCallback onItemClick, OneArgCallback onItemAction) {
        this.items = items;
        this.editing = editing;
        this.onItemClick = onItemClick;
        this.onItemAction = onItemAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        t_2 composer = (t_2) obj3;
        int changed = ((Number) obj4).intValue();
        int flags = changed;
        // When the 6 mask is empty, the caller gave no status for the scope, so the composer is
        // asked: 4 means changed, 2 means unchanged.
        if ((changed & 6) == 0) {
            flags = changed | (composer.changed(lazyItemScope) ? 4 : 2);
        }
        if ((changed & 48) == 0) {
            // The index gets the same treatment in the 48 mask: 32 if changed, 16 if not. Example:
            // changed 0 with both unchanged gives flags 2|16 = 18.
            flags |= true != composer.changed(index) ? 16 : 32;
        }
        // (flags & 147) != 146 is false only when bits 2, 16 and 128 are set and bit 1 is clear.
        // Example: flags 18 gives 18 & 147 = 18, which is not 146.
        if (!composer.S(flags & 1, (flags & 147) != 146)) {
            composer.skipToGroupEnd();
        } else {
            // index must lie within items, or get throws IndexOutOfBoundsException.
            MyConceptsListItem conceptsListItem = (MyConceptsListItem) this.items.get(index);
            composer.startReplaceGroup(1755734250);
            OneArgCallback oneArgCallback = this.onItemClick;
            Object empty = androidx.compose.runtime.o_2.a;
            // The non-short-circuit | makes both changed checks run on every pass.
            boolean clickChanged = composer.changed(oneArgCallback) | composer.changedInstance(conceptsListItem);
            Object clickRemembered = composer.rememberedValue();
            if (clickChanged || clickRemembered == empty) {
                clickRemembered = new ClickAction(oneArgCallback, conceptsListItem, 0);
                composer.updateRememberedValue(clickRemembered);
            }
            ZeroArgCallback zeroArgCallback = (ZeroArgCallback) clickRemembered;
            OneArgCallback oneArgCallback2 = this.onItemAction;
            boolean actionChanged = composer.changed(oneArgCallback2) | composer.changedInstance(conceptsListItem);
            Object actionRemembered = composer.rememberedValue();
            if (actionChanged || actionRemembered == empty) {
                // This second remembered slot is read right after the first; variant 1 marks it as
                // the action handler.
                actionRemembered = new ClickAction(oneArgCallback2, conceptsListItem, 1);
                composer.updateRememberedValue(actionRemembered);
            }
            ConceptComposablesKt.renderConceptItem(conceptsListItem, this.editing, zeroArgCallback, (ZeroArgCallback) actionRemembered, composer, 0);
            composer.p(false);
        }
        return Unit.INSTANCE;
    }
}
