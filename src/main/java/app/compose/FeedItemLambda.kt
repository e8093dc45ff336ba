/*
 * Draws the entry of items at a given index, choosing the drawing code by caseIndex. Each case
 * reads the entry with an unchecked cast to the type that case expects. It also reads owner and
 * callback as the state or action sink that case needs. Every case runs the same flag prelude,
 * then either calls composer.V or draws the entry between composer.b0 and composer.p. Each action
 * object is read from composer.P and rebuilt and handed to composer.l0 only when a composer change
 * check reports true or P returns o_2.a. The item view then gets the selection or last-item state
 * plus those actions, and invoke always returns g0_2.a.
 */
package app.compose

import app.ui.m4
import app.ui.x4_2

import androidx.compose.runtime.b3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.z0_2
import androidx.lifecycle.o0_2

import b0.f1_2
import b0.u1_2
import b0.z1_2

import com.evbevio.sharedapi.FeedDetail

import app.editor.b_2

import detailcard.DetailCardViews
import detaillist.DetailListState
import editlist.EditListIconClick
import editlist.EditListLabel
import editlist.EditListSingletons
import editlist.EditListTextChange
import feed.FeedActions
import feed.FeedItemAction
import feed.FeedItemLinkAction
import feed.OwnerItemAction
import feeditem.FeedItem
import feeditem.FeedItemViews
import multiselect.MultiSelectItem
import multiselect.MultiSelectItemAction
import multiselect.MultiSelectState
import multiselect.MultiSelectViews
import option.OptionItem
import option.OptionViews
import singleselect.SingleSelectItem
import singleselect.SingleSelectItemAction
import singleselect.SingleSelectState
import singleselect.SingleSelectViews

import kj.g0_2

import app.callbacks2.a_2
import app.callbacks2.d_2
import app.callbacks2.h_2

/**
 * Item content shared by several lazy lists; [caseIndex] selects which kind of item is rendered.
 */
class FeedItemLambda(val items: List<*>, val owner: Any?, val callback: Any?, val caseIndex: Int) :
    h_2<b_2, Int, t_2, Int, g0_2> {

    /**
     * Takes the callback before the owner and forwards them to the primary constructor in the
     * opposite order, so both forms end with the same owner and callback fields. The casts only
     * widen the types to Any?.
     */
    constructor(items: List<*>, callback: d_2<*, *>?, owner: o0_2?, caseIndex: Int) :
        this(items, owner as Any?, callback as Any?, caseIndex)

    /**
     * index must be valid for items, and the entry at it must match caseIndex. A wrong entry type
     * throws ClassCastException from the as-casts, and an index out of range throws from the list
     * access.
     */
    override fun invoke(boxStack: b_2, index: Int, composer: t_2, flag: Int): g0_2 {
        when (caseIndex) {
            0 -> {
                var restWidget = flag
                // Sets the bits under 0x6 from composer.f(boxStack) only when the caller left both
                // clear: 0x4 on true, 0x2 on false. A value set by the caller is kept as is.
                if ((restWidget and 0x6) == 0) {
                    restWidget =
                        restWidget or if (composer.f(boxStack)) 0x4 else 0x2
                }
                // Does the same for index in the 0x30 bits: composer.d(index) true adds 0x20,
                // false adds 0x10. With flag 0, f true and d false, restWidget becomes 0x4 or 0x10
                // = 0x14.
                if ((restWidget and 0x30) == 0) {
                    restWidget =
                        restWidget or if (composer.d(index)) 0x20 else 0x10
                }
                // The second argument is false only when the bits under 0x93 are exactly 146
                // (0x92). For 0x14 from above, 0x14 and 0x93 is 0x10, so it is true. When S
                // returns false, the else branch calls composer.V and nothing is drawn.
                if (composer.S(restWidget and 1, (restWidget and 0x93) != 146)) {
                    val actionInfo = items[index] as SelectionItem
                    // Each case passes its own constant to composer.b0, and every path that calls
                    // b0 calls composer.p(false) before leaving the case.
                    composer.b0(1918774099)
                    // used is true when the item's id is in the owner's selectedIds. owner must be
                    // a SelectionState here or the cast throws.
                    val used =
                        (owner as SelectionState).selectedIds.contains(
                            actionInfo.id
                        )
                    // The Boolean or does not short-circuit, so both f checks run on every pass
                    // and always in this order.
                    val invalid = composer.f(callback) or composer.f(actionInfo)
                    var rest = composer.P()
                    // A new action is built when either check is true or the value from P equals
                    // o_2.a. Otherwise the object P returned is reused unchanged.
                    if (invalid || rest == o_2.a) {
                        // Mode 0 of SelectionItemAction becomes the third argument of
                        // selectionItem, and the mode 1 object built below becomes the fourth.
                        rest = SelectionItemAction(callback as d_2<*, *>, actionInfo, 0)
                        composer.l0(rest)
                    }
                    val exclude = rest as a_2<g0_2>
                    // The second action repeats the same check pair and reads its own P value, so
                    // the two action objects are always looked up in the same fixed order.
                    val invalid1 =
                        composer.f(callback) or composer.f(actionInfo)
                    var rest1 = composer.P()
                    if (invalid1 || rest1 == o_2.a) {
                        rest1 = SelectionItemAction(callback as d_2<*, *>, actionInfo, 1)
                        composer.l0(rest1)
                    }
                    SelectionViews.selectionItem(
                        actionInfo,
                        used,
                        exclude,
                        rest1 as a_2<g0_2>,
                        null,
                        composer,
                        0
                    )
                    composer.p(false)
                } else {
                    composer.V()
                }
            }
            1 -> {
                var restWidget = flag
                if ((restWidget and 0x6) == 0) {
                    restWidget =
                        restWidget or if (composer.f(boxStack)) 0x4 else 0x2
                }
                if ((restWidget and 0x30) == 0) {
                    restWidget =
                        restWidget or if (composer.d(index)) 0x20 else 0x10
                }
                if (composer.S(restWidget and 1, (restWidget and 0x93) != 146)) {
                    val info = items[index] as FeedItem
                    composer.b0(-989487497)
                    val actionInfo = info
                    val invalid2 =
                        composer.f(callback) or composer.f(actionInfo)
                    var rest2 = composer.P()
                    if (invalid2 || rest2 == o_2.a) {
                        rest2 = FeedItemAction(callback as d_2<*, *>, actionInfo, 0)
                        composer.l0(rest2)
                    }
                    val head = rest2 as a_2<g0_2>
                    val linkType = actionInfo.linkType
                    // Unlike the other actions, the link action is built fresh on every pass and
                    // is never read from composer.P.
                    var restWidget2: FeedItemLinkAction?
                    val restInfo = actionInfo.link
                    // Link type 1 with a link opens it; otherwise the fallback link is used when present
                    restWidget2 =
                        if (linkType != null && linkType == 1 && restInfo != null && restInfo.isNotEmpty()) {
                            // Examples: linkType 1 with a non-empty link gives mode 0. linkType 1
                            // with a null link but a non-empty fallbackLink gives mode 1. A null
                            // linkType with no fallbackLink gives null, so feedItem gets no link
                            // action.
                            FeedItemLinkAction(
                                (owner as FeedActions),
                                actionInfo,
                                0
                            )
                        } else {
                            val task = actionInfo.fallbackLink
                            if (task != null && task.isNotEmpty()) {
                                FeedItemLinkAction(
                                    (owner as FeedActions),
                                    actionInfo,
                                    1
                                )
                            } else null
                        }
                    // This check uses composer.h on owner instead of f. info is the same object as
                    // actionInfo, so the feed item itself is checked.
                    val invalid3 =
                        composer.h(owner) or composer.f(info)
                    var rest3 = composer.P()
                    if (invalid3 || rest3 == o_2.a) {
                        rest3 = OwnerItemAction(owner, 0, info)
                        composer.l0(rest3)
                    }
                    // Case 1 passes null as the fourth argument with the values 0 and 8. Case 3
                    // passes its content value there with 3072 and 4.
                    FeedItemViews.feedItem(
                        actionInfo,
                        head,
                        restWidget2,
                        null,
                        rest3 as a_2<g0_2>,
                        composer,
                        0,
                        8
                    )
                    // Both feed cases end with the same x4_2.d call after the item, using this
                    // constant 4280426534L and a b0.c_2.B modifier built with 16.0f.
                    val dividerColor = y1.w_2.d(4280426534L)
                    x4_2.d(
                        b0.c_2.B(
                            r1.m_2.b,
                            16.0f,
                            0.0f,
                            2
                        ),
                        0.0f,
                        dividerColor,
                        composer,
                        390,
                        2
                    )
                    composer.p(false)
                } else {
                    composer.V()
                }
            }
            2 -> {
                var restWidget = flag
                if ((restWidget and 0x6) == 0) {
                    restWidget =
                        restWidget or if (composer.f(boxStack)) 0x4 else 0x2
                }
                if ((restWidget and 0x30) == 0) {
                    restWidget =
                        restWidget or if (composer.d(index)) 0x20 else 0x10
                }
                if (composer.S(restWidget and 1, (restWidget and 0x93) != 146)) {
                    val entry = items[index] as SingleSelectItem
                    composer.b0(-474797506)
                    val actionInfo = entry
                    // selected is true only when this item's id equals the owner's selectedId.
                    // owner must be a SingleSelectState.
                    val selected =
                        actionInfo.id == (owner as SingleSelectState).selectedId
                    val invalid4 =
                        composer.f(callback) or composer.f(actionInfo)
                    var rest5 = composer.P()
                    if (invalid4 || rest5 == o_2.a) {
                        // The mode 0 action is passed as toggle and the mode 1 action as the
                        // fourth argument of singleSelectItem.
                        rest5 = SingleSelectItemAction(callback as d_2<*, *>, actionInfo, 0)
                        composer.l0(rest5)
                    }
                    val toggle = rest5 as a_2<g0_2>
                    val invalid5 =
                        composer.f(callback) or composer.f(actionInfo)
                    var rest6 = composer.P()
                    if (invalid5 || rest6 == o_2.a) {
                        rest6 = SingleSelectItemAction(callback as d_2<*, *>, actionInfo, 1)
                        composer.l0(rest6)
                    }
                    SingleSelectViews.singleSelectItem(
                        actionInfo,
                        selected,
                        toggle,
                        rest6 as a_2<g0_2>,
                        composer,
                        0
                    )
                    composer.p(false)
                } else {
                    composer.V()
                }
            }
            3 -> {
                var restWidget = flag
                if ((restWidget and 0x6) == 0) {
                    restWidget =
                        restWidget or if (composer.f(boxStack)) 0x4 else 0x2
                }
                if ((restWidget and 0x30) == 0) {
                    restWidget =
                        restWidget or if (composer.d(index)) 0x20 else 0x10
                }
                if (composer.S(restWidget and 1, (restWidget and 0x93) != 146)) {
                    // Draws the same FeedItem type as case 1, but uses FeedItemAction mode 1 for
                    // the click and passes null where case 1 passes its link action.
                    val actionInfo = items[index] as FeedItem
                    composer.b0(535708920)
                    val invalid6 =
                        composer.f(callback) or composer.f(actionInfo)
                    var rest7 = composer.P()
                    if (invalid6 || rest7 == o_2.a) {
                        rest7 = FeedItemAction(callback as d_2<*, *>, actionInfo, 1)
                        composer.l0(rest7)
                    }
                    val onItemClick = rest7 as a_2<g0_2>
                    // t comes from l1.j_2.c with a1.w_2(5, actionInfo), so it is tied to this
                    // item. It goes to feedItem as the fourth argument.
                    val t = l1.j_2.c(
                        1449205632,
                        a1.w_2(5, actionInfo),
                        composer
                    )
                    val invalid7 = composer.h(owner) or composer.f(
                        actionInfo
                    )
                    var rest8 = composer.P()
                    if (invalid7 || rest8 == o_2.a) {
                        // Uses OwnerItemAction mode 3 for the feed item, where case 1 uses mode 0.
                        rest8 = OwnerItemAction(owner, 3, actionInfo)
                        composer.l0(rest8)
                    }
                    FeedItemViews.feedItem(
                        actionInfo,
                        onItemClick,
                        null,
                        t,
                        rest8 as a_2<g0_2>,
                        composer,
                        3072,
                        4
                    )
                    val dividerColor = y1.w_2.d(4280426534L)
                    x4_2.d(
                        b0.c_2.B(
                            r1.m_2.b,
                            16.0f,
                            0.0f,
                            2
                        ),
                        0.0f,
                        dividerColor,
                        composer,
                        390,
                        2
                    )
                    composer.p(false)
                } else {
                    composer.V()
                }
            }
            4 -> {
                var restWidget = flag
                if ((restWidget and 0x6) == 0) {
                    restWidget =
                        restWidget or if (composer.f(boxStack)) 0x4 else 0x2
                }
                if ((restWidget and 0x30) == 0) {
                    restWidget =
                        restWidget or if (composer.d(index)) 0x20 else 0x10
                }
                if (composer.S(restWidget and 1, (restWidget and 0x93) != 146)) {
                    val optionItem = items[index] as OptionItem
                    composer.b0(-1971876408)
                    val optionItem2 = optionItem
                    // Compares keys, not objects: the item is marked when its key equals the key
                    // of the OptionItem held in callback's value. If that value is null, the right
                    // side is null, so used2 is true only for an item whose key is null. callback
                    // must be a b3_2 here.
                    val used2 =
                        optionItem2.key == ((callback as b3_2<*>).value as OptionItem?)?.key
                    val invalid8 =
                        composer.h(owner) or composer.f(optionItem2)
                    var rest10 = composer.P()
                    if (invalid8 || rest10 == o_2.a) {
                        // OwnerItemAction mode 4 carries the tapped option through owner.
                        rest10 = OwnerItemAction(owner, 4, optionItem2)
                        composer.l0(rest10)
                    }
                    OptionViews.optionItem(
                        optionItem2,
                        used2,
                        rest10 as a_2<g0_2>,
                        composer,
                        0
                    )
                    composer.p(false)
                } else {
                    composer.V()
                }
            }
            5 -> {
                var restWidget = flag
                if ((restWidget and 0x6) == 0) {
                    restWidget =
                        restWidget or if (composer.f(boxStack)) 0x4 else 0x2
                }
                if ((restWidget and 0x30) == 0) {
                    restWidget =
                        restWidget or if (composer.d(index)) 0x20 else 0x10
                }
                if (composer.S(restWidget and 1, (restWidget and 0x93) != 146)) {
                    val detail = items[index] as FeedDetail
                    composer.b0(-1607680440)
                    // False only for the last loaded item when no more items follow
                    val notLast = index != ((callback as z0_2<*>).value as DetailListState).details.size - 1 ||
                        ((callback as z0_2<*>).value as DetailListState).hasMore
                    // Both owner and detail are checked with composer.h. Mode 9 of OwnerItemAction
                    // carries the detail.
                    val invalid9 =
                        composer.h(owner) or composer.h(detail)
                    var rest9 = composer.P()
                    if (invalid9 || rest9 == o_2.a) {
                        rest9 = OwnerItemAction(owner, 9, detail)
                        composer.l0(rest9)
                    }
                    DetailCardViews.detailCard(null, detail, notLast, rest9 as a_2<g0_2>, composer, 0)
                    composer.p(false)
                } else {
                    composer.V()
                }
            }
            6 -> {
                var restWidget = flag
                if ((restWidget and 0x6) == 0) {
                    restWidget =
                        restWidget or if (composer.f(boxStack)) 0x4 else 0x2
                }
                if ((restWidget and 0x30) == 0) {
                    restWidget =
                        restWidget or if (composer.d(index)) 0x20 else 0x10
                }
                if (composer.S(restWidget and 1, (restWidget and 0x93) != 146)) {
                    // Entries here are plain strings. owner must be a SnapshotStateList and
                    // callback a d_2, because both row actions below cast them that way.
                    val text = items[index] as String
                    composer.b0(185343654)
                    // Row holding a weighted text field and a trailing icon button
                    val rowModifier = z1_2.d(r1.m_2.b, 1.0f)
                    // The row modifier is z1_2.d on r1.m_2.b with 1.0f. The measure policy is
                    // built from b0.i_2.g(12.0f) and r1.c_2.j.
                    val measurePolicy = u1_2.a(b0.i_2.g(12.0f), r1.c_2.j, composer, 6)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = r1.a_2.c(
                        composer,
                        rowModifier
                    )
                    val constructor = q2.g_2.b
                    // composer.e0 opens an extra group that is matched by composer.p(true) after
                    // the icon. Inside it, composer.k with constructor runs when composer.S holds,
                    // otherwise composer.o0.
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    // The measure policy, local map, key hash and modifier each go to u_2 with
                    // their own q2.g_2 entry, in this fixed order, with u_2.F between the hash and
                    // the modifier.
                    u_2.J(composer, measurePolicy, q2.g_2.f)
                    u_2.J(composer, localMap, q2.g_2.e)
                    u_2.x(composer, compositeKeyHash, q2.g_2.g)
                    u_2.F(composer, q2.g_2.h)
                    u_2.J(composer, materialized, q2.g_2.d)
                    // After the prelude at least one of 0x10 and 0x20 is set. So changedIndex is
                    // over 32 only when 0x40 is also set: 0x50 gives 0x60 = 96, while 0x10 gives
                    // 32 and 0x20 gives 16.
                    val changedIndex = (restWidget and 0x70) xor 0x30
                    // The index part is true when the 0x30 bits hold exactly 0x20, or when
                    // changedIndex is over 32 and composer.d(index) is true. The action is also
                    // rebuilt when the owner or callback check reports true.
                    val invalid10 =
                        composer.f(owner) or
                            ((changedIndex > 32 && composer.d(index)) || (restWidget and 0x30) == 32) or
                            composer.f(callback)
                    var rest11 = composer.P()
                    if (invalid10 || rest11 == o_2.a) {
                        // EditListTextChange captures the list, the index and the callback. Its
                        // object is cast to d_2<String, g0_2> and passed to m4.a together with the
                        // text.
                        rest11 = EditListTextChange(owner as SnapshotStateList<*>, index, callback as d_2<*, *>)
                        composer.l0(rest11)
                    }
                    if (!(1.0f > 0.0)) {
                        c0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The label comes from l1.j_2.c with EditListLabel(index), so it depends on
                    // the row index as well as the item.
                    m4.a(
                        text,
                        rest11 as d_2<String, g0_2>,
                        f1_2(
                            1.0f,
                            true
                        ),
                        false,
                        null,
                        l1.j_2.c(
                            1062890287,
                            EditListLabel(index),
                            composer
                        ),
                        null,
                        null,
                        null,
                        null,
                        null,
                        true,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0xC00000,
                        0xC00000,
                        8257400
                    )
                    // Uses the same rebuild condition as the text action, but reads its own P
                    // value and yields a separate EditListIconClick object.
                    val invalid11 =
                        composer.f(owner) or
                            ((changedIndex > 32 && composer.d(index)) || (restWidget and 0x30) == 32) or
                            composer.f(callback)
                    var rest12 = composer.P()
                    if (invalid11 || rest12 == o_2.a) {
                        rest12 = EditListIconClick(owner as SnapshotStateList<*>, index, callback as d_2<*, *>)
                        composer.l0(rest12)
                    }
                    // Receives the icon click as its first argument and
                    // EditListSingletons.iconContent as its sixth.
                    x4_2.f(
                        rest12 as a_2<g0_2>,
                        null,
                        false,
                        null,
                        null,
                        EditListSingletons.iconContent,
                        composer,
                        0x180000,
                        0x3E
                    )
                    // This case needs two closing calls: p(true) matches the e0 that opened the
                    // row, and p(false) matches b0 as in the other cases.
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.V()
                }
            }
            else -> {
                var restWidget = flag
                if ((restWidget and 0x6) == 0) {
                    restWidget =
                        restWidget or if (composer.f(boxStack)) 0x4 else 0x2
                }
                if ((restWidget and 0x30) == 0) {
                    restWidget =
                        restWidget or if (composer.d(index)) 0x20 else 0x10
                }
                if (composer.S(restWidget and 1, (restWidget and 0x93) != 146)) {
                    // Any caseIndex other than 0 to 6, including negative values, lands here. It
                    // reads MultiSelectItem entries and needs owner to be a MultiSelectState.
                    val info8 = items[index] as MultiSelectItem
                    composer.b0(-19883625)
                    val info8_ = info8
                    val used8 =
                        (owner as MultiSelectState).selectedIds.contains(
                            info8_.id
                        )
                    val invalid12 =
                        composer.f(callback) or composer.f(info8_)
                    var rest13 = composer.P()
                    if (invalid12 || rest13 == o_2.a) {
                        // Mode 0 becomes primaryAction, and the mode 1 object below becomes the
                        // fourth argument of multiSelectItem.
                        rest13 = MultiSelectItemAction(callback as d_2<*, *>, info8_, 0)
                        composer.l0(rest13)
                    }
                    val primaryAction = rest13 as a_2<g0_2>
                    val invalid13 =
                        composer.f(callback) or composer.f(info8_)
                    var rest14 = composer.P()
                    if (invalid13 || rest14 == o_2.a) {
                        rest14 = MultiSelectItemAction(callback as d_2<*, *>, info8_, 1)
                        composer.l0(rest14)
                    }
                    MultiSelectViews.multiSelectItem(
                        (info8_),
                        used8,
                        (primaryAction),
                        (rest14 as a_2<g0_2>),
                        null,
                        composer,
                        0
                    )
                    composer.p(false)
                } else {
                    composer.V()
                }
            }
        }
        // Every case ends here with g0_2.a, whether it drew the item or went through composer.V.
        return g0_2.a
    }
}
