/*
 * Item content for lazy lists that draws one row for each index of a captured list. With caseIndex
 * 0 the list holds MyFeedListItem entries: a drafts entry becomes a labeled section showing its
 * coverUrl, and any other item becomes a work tile with click and long-click actions. With
 * caseIndex 1 the list holds ShareItem entries drawn as share rows. In both cases the row actions
 * wrap the shared callback and sit in remembered slots, so they are rebuilt only when the callback
 * or the item changes.
 */
package app.feed.ui;

import app.callbacks2.FourArgCallback;
import app.callbacks2.OneArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.dramelor.SwitchTask;
import app.dispatch3.LazyColumnItemScope;
import app.share3.ShareItem;
import app.sheet.SheetComponentsKt;
import app.ui.ConceptActionTask;

import java.util.List;

public final class FeedItemsContent implements FourArgCallback {
    public final int caseIndex;
    /**
     * Must contain MyFeedListItem for caseIndex 0 and ShareItem for caseIndex 1; invoke indexes it
     * directly, so an index outside the list throws IndexOutOfBoundsException.
     */
    public final List items;
    public final OneArgCallback callback;
    public final boolean enabled;

    public FeedItemsContent(List items, OneArgCallback callback, boolean enabled) {
        this.caseIndex = 0;
        this.items = items;
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.caseIndex) {
            case 0:
                LazyColumnItemScope itemsIndexed = (LazyColumnItemScope) p1;
                int index = ((Number) p2).intValue();
                androidx.compose.runtime.t_2 $this$AppMenuItem = (androidx.compose.runtime.t_2) p3;
                int composition = ((Number) p4).intValue();
                // Merge the change state of the scope and the index into the incoming flags
                int dirty;
                if ((composition & 6) == 0) {
                    dirty = ($this$AppMenuItem.f(itemsIndexed) ? 4 : 2) | composition;
                } else {
                    dirty = composition;
                }
                if ((composition & 0x30) == 0) {
                    dirty |= $this$AppMenuItem.d(index) ? 32 : 16;
                }
                // With composition 128 and both f and d false, dirty becomes 128 | 2 | 16 = 146,
                // and 146 & 0x93 = 146, so the second argument is false. With composition 0 the
                // same answers give 18, and 18 & 0x93 = 18, so it is true.
                if ($this$AppMenuItem.S(dirty & 1, (dirty & 0x93) != 146)) {
                    MyFeedListItem myFeedListItem = (MyFeedListItem)this.items.get(index);
                    $this$AppMenuItem.b0(1089447891);
                    if (myFeedListItem.isDraftsEntry) {
                        $this$AppMenuItem.b0(1089458678);
                        String coverUrl = myFeedListItem.coverUrl;
                        boolean changedCallback = $this$AppMenuItem.f(this.callback);
                        Object draftsAction = $this$AppMenuItem.P();
                        // The drafts action is keyed on the callback alone, because
                        // ConceptActionTask(1, callback) does not capture the item.
                        if (changedCallback || draftsAction == androidx.compose.runtime.o_2.a) {
                            draftsAction = new ConceptActionTask(1, this.callback);
                            $this$AppMenuItem.l0(draftsAction);
                        }
                        WorkListScreens.drawLabeledSection(coverUrl, (ZeroArgCallback)draftsAction, $this$AppMenuItem, 0);
                        $this$AppMenuItem.p(false);
                    } else {
                        $this$AppMenuItem.b0(1089719853);
                        boolean changed = $this$AppMenuItem.f(this.callback);
                        changed |= $this$AppMenuItem.h(myFeedListItem);
                        Object clickAction = $this$AppMenuItem.P();
                        // Click and long click use ActionLambda variants 0 and 1 over the same
                        // callback and item, each in its own remembered slot, and each is rebuilt
                        // when either the callback or this item changes.
                        if (changed || clickAction == androidx.compose.runtime.o_2.a) {
                            clickAction = new ActionLambda(this.callback, myFeedListItem, 0);
                            $this$AppMenuItem.l0(clickAction);
                        }
                        ZeroArgCallback onClick = (ZeroArgCallback)clickAction;
                        boolean changed2 = $this$AppMenuItem.f(this.callback);
                        changed2 |= $this$AppMenuItem.h(myFeedListItem);
                        Object longClickAction = $this$AppMenuItem.P();
                        if (changed2 || longClickAction == androidx.compose.runtime.o_2.a) {
                            longClickAction = new ActionLambda(this.callback, myFeedListItem, 1);
                            $this$AppMenuItem.l0(longClickAction);
                        }
                        ZeroArgCallback onLongClick = (ZeroArgCallback)longClickAction;
                        WorkListScreens.drawWorkItem(myFeedListItem, this.enabled, onClick, onLongClick, $this$AppMenuItem, 0);
                        $this$AppMenuItem.p(false);
                    }
                    // Closes the b0 group opened before the drafts check; each branch above closes
                    // its own inner group first, so the opens and closes stay paired.
                    $this$AppMenuItem.p(false);
                } else {
                    $this$AppMenuItem.V();
                }
                return kj.g0_2.a;
            default:
                d0.b_2 lazyItemScope = (d0.b_2)p1;
                int intIndex = ((Number)p2).intValue();
                androidx.compose.runtime.t_2 functionMenuItem = (androidx.compose.runtime.t_2)p3;
                int intNumber = ((Number)p4).intValue();
                int itemDirty;
                // Same flag merge as in caseIndex 0, applied to the d0.b_2 scope and the index.
                if ((intNumber & 6) == 0) {
                    itemDirty = (functionMenuItem.f(lazyItemScope) ? 4 : 2) | intNumber;
                } else {
                    itemDirty = intNumber;
                }
                if ((intNumber & 0x30) == 0) {
                    itemDirty |= functionMenuItem.d(intIndex) ? 32 : 16;
                }
                if (functionMenuItem.S(itemDirty & 1, (itemDirty & 0x93) != 146)) {
                    ShareItem item = (ShareItem)items.get(intIndex);
                    functionMenuItem.b0(437564482);
                    boolean changedItem = functionMenuItem.f(callback);
                    changedItem |= functionMenuItem.h(item);
                    Object remembered = functionMenuItem.P();
                    if (changedItem || remembered == androidx.compose.runtime.o_2.a) {
                        // SwitchTask captures the callback, the constant 6 and this share item,
                        // and is rebuilt when the callback or the item changes.
                        remembered = new SwitchTask(callback, 6, item);
                        functionMenuItem.l0(remembered);
                    }
                    ZeroArgCallback zeroArgCallback = (ZeroArgCallback)remembered;
                    SheetComponentsKt.ShareItem(item, enabled, zeroArgCallback, functionMenuItem, 0);
                    functionMenuItem.p(false);
                } else {
                    functionMenuItem.V();
                }
                return kj.g0_2.a;
        }
    }

    public FeedItemsContent(List items, boolean enabled, OneArgCallback callback) {
        this.caseIndex = 1;
        this.items = items;
        this.enabled = enabled;
        this.callback = callback;
    }
}
