/*
 * Supplies the body of one list or grid item, with a variant fixed at construction deciding what
 * element type the shared list holds and which composable draws it. Each call reads the element at
 * the given index from $concepts, pairs it with the object stored in $onConceptClick, and hands
 * both to the item composable, building or reusing a bound callback where the variant needs one.
 * Both fields are cast per variant, so they must be built together with the variant that will read
 * them. Every branch returns g0_2.a.
 */
package app.concepts;

import app.callbacks.BoundCallback;
import app.common.DetailAction;
import app.conceptcards.ConceptCards;
import app.conceptpicker.ConceptPickerState;
import app.conceptpicker.ConceptPickerViews;
import app.dramelor.EntryClickAction;
import app.conceptviews.ConceptItemViews;
import app.entries.Entry;
import app.entries.EntryHandler;
import app.entryviews.EntryViews;
import app.feed.FeedEntry;
import app.feedviews.FeedEntryActions;
import app.feedviews.FeedEntryViews;
import app.records.Record;
import app.recordviews.RecordAction;
import app.recordviews.RecordHandler;
import app.recordviews.RecordViews;
import app.selection.DetailCallback;
import app.tasks.TaskEntry;
import app.taskviews.TaskEntryRenderer;

import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;

import b0.z1_2;

import com.evbevio.sharedapi.ConceptDetail;

import java.util.ArrayList;
import java.util.List;

import kj.g0_2;

import r1.m_2;

import app.callbacks2.FourArgCallback;

public final class ConceptItemContent implements FourArgCallback {
    /**
     * Selects the branch in invoke: 0 concept items, 1 entry cards, 2 feed entries, 3 record rows
     * in a grid scope, 4 concept cards, 5 picker items, and any other value task entries.
     */
    public final int variant;
    /**
     * Despite its name, this holds whichever element type the variant reads: ConceptDetail, Entry,
     * FeedEntry, Record or TaskEntry. Variant 4 also requires an ArrayList.
     */
    public final List $concepts;
    /**
     * Per variant this is an f_2 or d_2 callback, an EntryHandler, FeedEntryActions,
     * RecordHandler, ConceptPickerState or TaskEntryRenderer; a mismatched pairing throws
     * ClassCastException at the branch's cast.
     */
    public final Object $onConceptClick;

    /**
     * References are stored as given, with nothing copied here, so changes to the list show on the
     * next invoke.
     */
    public ConceptItemContent(List items, Object callback, int variant) {
        this.variant = variant;
        $concepts = items;
        $onConceptClick = callback;
    }

    // Renders one lazy-list item; the variant selects the item type and its composable.
    @Override
    public final Object invoke(Object scope, Object index, Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    d0.b_2 itemScope = (d0.b_2) scope;
                    int position = ((Number) index).intValue();
                    t_2 composer = (t_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    zj.f_2 onClick = (zj.f_2) $onConceptClick;
                    int dirty;
                    // Mask 6 covers the scope's bits. When both are clear, the scope is checked
                    // with f and recorded as 4 if that reports true or 2 otherwise, merged into
                    // changed.
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // The index is handled the same way in mask 0x30: 32 if d(position) reports
                    // true, 16 otherwise. Example: changed 0 with both checks false gives dirty 2
                    // | 16 = 18.
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(position) ? 32 : 16;
                    }
                    // The second argument is false only when bits 128, 16 and 2 are set and bit 1
                    // is clear, since 0x93 is 147 and 146 drops bit 1. Example: changed 128 with
                    // both checks false gives 130, then 146, so the else path runs.
                    if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
                        // position must lie inside the list, or List.get throws
                        // IndexOutOfBoundsException.
                        ConceptDetail detail = (ConceptDetail) $concepts.get(position);
                        // This fixed key, different in each variant, is opened with b0 and matched
                        // by the p(false) before the branch ends.
                        composer.b0(1695177420);
                        detail.getConceptId();
                        // The | operator, not ||, makes both checks run even when the first
                        // reports true.
                        boolean invalid = composer.f(onClick) | composer.h(detail);
                        Object callback = composer.P();
                        // The value from P is kept unless an input was flagged or it is the o_2.a
                        // sentinel. In that case a BoundCallback tying onClick to this detail with
                        // tag 4 is built and passed to l0.
                        if (invalid || callback == o_2.a) {
                            callback = new BoundCallback(onClick, 4, detail);
                            composer.l0(callback);
                        }
                        // The false argument and flags 0 are the same for every item.
                        ConceptItemViews.ConceptItem(detail, false, (zj.d_2) callback, composer, 0);
                        composer.p(false);
                    } else {
                        composer.V();
                    }
                    return g0_2.a;
                }
            case 1:
                {
                    d0.b_2 itemScope = (d0.b_2) scope;
                    int position = ((Number) index).intValue();
                    t_2 composer = (t_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    EntryHandler handler = (EntryHandler) $onConceptClick;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(position) ? 32 : 16;
                    }
                    if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
                        Entry entry = (Entry) $concepts.get(position);
                        composer.b0(-309395660);
                        // Unlike variant 0, the handler is checked with h, the same check used for
                        // the entry.
                        boolean invalid = composer.h(handler) | composer.h(entry);
                        Object callback = composer.P();
                        if (invalid || callback == o_2.a) {
                            // EntryClickAction ties the handler to this entry under tag 1.
                            callback = new EntryClickAction(handler, 1, entry);
                            composer.l0(callback);
                        }
                        // The third argument is always null from this branch.
                        EntryViews.EntryCard(entry, (zj.a_2) callback, null, composer, 0);
                        composer.p(false);
                    } else {
                        composer.V();
                    }
                    return g0_2.a;
                }
            case 2:
                {
                    d0.b_2 itemScope = (d0.b_2) scope;
                    int position = ((Number) index).intValue();
                    t_2 composer = (t_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(position) ? 32 : 16;
                    }
                    if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
                        // No callback is built here. The FeedEntryActions object goes straight to
                        // FeedEntryItem, so this branch never calls P or l0.
                        FeedEntry feedEntry = (FeedEntry) $concepts.get(position);
                        composer.b0(1244371650);
                        FeedEntryViews.FeedEntryItem(feedEntry, (FeedEntryActions) $onConceptClick, composer, 0);
                        composer.p(false);
                    } else {
                        composer.V();
                    }
                    return g0_2.a;
                }
            case 3:
                {
                    // This is the only variant whose scope is an e0.j_2 rather than a d0.b_2. Its
                    // dirty bits are computed the same way.
                    e0.j_2 gridScope = (e0.j_2) scope;
                    int position = ((Number) index).intValue();
                    t_2 composer = (t_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    RecordHandler handler = (RecordHandler) $onConceptClick;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(gridScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(position) ? 32 : 16;
                    }
                    if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
                        Record record = (Record) $concepts.get(position);
                        composer.b0(-430558800);
                        // Leading, middle and trailing callbacks are each read with P in turn.
                        // Each is rebuilt on its own when record or handler is flagged or the
                        // value is the sentinel.
                        boolean invalidLeading = composer.h(handler) | composer.h(record);
                        Object leading = composer.P();
                        // The sentinel is read once and compared against all three stored values.
                        androidx.compose.runtime.h_2 empty = o_2.a;
                        if (invalidLeading || leading == empty) {
                            // The leading action is RecordAction with tag 0 and the trailing one
                            // uses tag 2. The middle one uses the two-argument constructor with
                            // the record first.
                            leading = new RecordAction(handler, record, 0);
                            composer.l0(leading);
                        }
                        zj.a_2 leadingAction = (zj.a_2) leading;
                        boolean invalidMiddle = composer.h(record) | composer.h(handler);
                        Object middle = composer.P();
                        if (invalidMiddle || middle == empty) {
                            middle = new RecordAction(record, handler);
                            composer.l0(middle);
                        }
                        zj.a_2 middleAction = (zj.a_2) middle;
                        boolean invalidTrailing = composer.h(handler) | composer.h(record);
                        Object trailing = composer.P();
                        if (invalidTrailing || trailing == empty) {
                            trailing = new RecordAction(handler, record, 2);
                            composer.l0(trailing);
                        }
                        RecordViews.RecordRow(record, leadingAction, middleAction, (zj.a_2) trailing, composer, 0);
                        composer.p(false);
                    } else {
                        composer.V();
                    }
                    return g0_2.a;
                }
            case 4:
                {
                    d0.b_2 itemScope = (d0.b_2) scope;
                    int position = ((Number) index).intValue();
                    t_2 composer = (t_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    zj.d_2 onClick = (zj.d_2) $onConceptClick;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(position) ? 32 : 16;
                    }
                    if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
                        // The list must be an ArrayList here, not just any List, or this cast
                        // fails.
                        ConceptDetail detail = (ConceptDetail) ((ArrayList) $concepts).get(position);
                        composer.b0(-1843554681);
                        boolean invalid = composer.f(onClick) | composer.h(detail);
                        Object callback = composer.P();
                        if (invalid || callback == o_2.a) {
                            // DetailCallback takes onClick and the detail with tag 2.
                            callback = new DetailCallback(onClick, detail, 2);
                            composer.l0(callback);
                        }
                        // Unlike the other variants, the card gets a fixed modifier chain built
                        // from m_2.b with 1.0F and passes flags 384 instead of 0.
                        ConceptCards.ConceptCard(detail, (zj.a_2) callback, b0.c_2.B(z1_2.d(m_2.b, 1.0F), 0.0F, 8, 1), composer, 384);
                        composer.p(false);
                    } else {
                        composer.V();
                    }
                    return g0_2.a;
                }
            case 5:
                {
                    d0.b_2 itemScope = (d0.b_2) scope;
                    int position = ((Number) index).intValue();
                    t_2 composer = (t_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(position) ? 32 : 16;
                    }
                    if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
                        ConceptDetail detail = (ConceptDetail) $concepts.get(position);
                        composer.b0(1176662781);
                        // The picker state is passed to PickerItem but is not an input of the
                        // callback, so only a change to detail rebuilds it.
                        ConceptPickerState pickerState = (ConceptPickerState) $onConceptClick;
                        boolean invalid = composer.h(detail);
                        Object callback = composer.P();
                        if (invalid || callback == o_2.a) {
                            // DetailAction holds only tag 4 and the detail.
                            callback = new DetailAction(4, detail);
                            composer.l0(callback);
                        }
                        ConceptPickerViews.PickerItem(detail, pickerState, (zj.a_2) callback, composer, 0);
                        composer.p(false);
                    } else {
                        composer.V();
                    }
                    return g0_2.a;
                }
            // Every variant not listed above lands here, including 6 and negative values, and
            // reads a TaskEntry.
            default:
                {
                    d0.b_2 itemScope = (d0.b_2) scope;
                    int position = ((Number) index).intValue();
                    t_2 composer = (t_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(position) ? 32 : 16;
                    }
                    if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
                        TaskEntry taskEntry = (TaskEntry) $concepts.get(position);
                        composer.b0(-510451399);
                        // The stored renderer draws the entry itself through Content, and no
                        // callback is built.
                        TaskEntryRenderer renderer = (TaskEntryRenderer) $onConceptClick;
                        renderer.Content(taskEntry, composer, 0);
                        composer.p(false);
                    } else {
                        composer.V();
                    }
                    return g0_2.a;
                }
        }
    }
}
