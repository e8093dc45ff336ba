/*
 * Renders one element of an indexed list per call, with the element type and the drawing function
 * chosen by variant. invoke gets a scope, an index, a composer and a mask, and it reads items at
 * that index. It builds a click callback that wraps onItemClick together with the element, stores
 * it on the composer, and reuses it until onItemClick or the element changes. The callback is a
 * SwitchTask in every branch except variant 4, which uses a ConceptSelectAction. Variant 3 and the
 * default branch cast the first argument to f0.f_2; the other branches cast it to d0.b_2.
 */
package app.comment.list;

import androidx.compose.runtime.t_2;

import videofeed.apimodels.CommentMedia;
import app.concept2.SelroZaDetailFeedItem;
import app.concept2.SelroZaScreen;
import app.concept3.ConceptSelectAction;
import app.dramelor.SwitchTask;
import app.likelist.LikeListItem;
import app.likelist.LikeListUi;
import app.share3.ToolItem;
import app.sheet.SheetComponentsKt;

import com.evbevio.sharedapi.ConceptDetail;
import com.evbevio.sharedapi.ConceptSimple;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class CommentListItemContent implements Function4 {
    /**
     * Fixed at construction; it alone picks the branch that invoke takes.
     */
    public final int variant;
    /**
     * Indexed by the second invoke argument. An index outside its range throws from List.get
     * before anything is drawn.
     */
    public final List items;
    /**
     * Captured into each click callback together with the element it belongs to, so one instance
     * serves every index.
     */
    public final zj.d_2 onItemClick;

    public CommentListItemContent(int i, List list, zj.d_2 onItemClick) {
        this.variant = i;
        this.items = list;
        this.onItemClick = onItemClick;
    }

    /**
     * The arguments arrive as scope, index, composer and mask, in that order. Every branch returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // 0 is ConceptSimple, 1 CommentMedia, 2 ToolItem, 3 SelroZaDetailFeedItem, 4
        // ConceptDetail, and any other value LikeListItem. An element of the wrong type throws
        // ClassCastException at the cast.
        switch (this.variant) {
            case 0:
                d0.b_2 lazyItemScope = (d0.b_2) obj;
                int intValue = ((Number) obj2).intValue();
                t_2 composer = (t_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // When mask bits 2 and 4 are both clear, this sets 4 if composer.f(scope) is true
                // and 2 otherwise. The next check does the same for bits 16 and 32 from
                // composer.d(index), so a mask that arrives with these bits filled is used as
                // given.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.f(lazyItemScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.d(intValue) ? 32 : 16;
                }
                // The second argument is true unless the masked bits equal 146 exactly. For
                // example, mask 128 becomes 130 if f is false and 146 if d is also false; 146 &
                // 147 is 146, so S gets (0, false). Mask 0 with the same results ends at 18, so S
                // gets true.
                if (composer.S(intValue2 & 1, (intValue2 & 147) != 146)) {
                    ConceptSimple conceptItem = (ConceptSimple) this.items.get(intValue);
                    composer.b0(1388725682);
                    zj.d_2 callback = this.onItemClick;
                    // A single | is used instead of ||, so both composer.f calls always run, even
                    // when the first already reports true.
                    boolean changed = composer.f(callback) | composer.f(conceptItem);
                    Object rememberedValue = composer.P();
                    // A new callback is built and stored with l0 when either input changed or when
                    // the slot still holds the sentinel. Otherwise the callback stored on an
                    // earlier pass is reused.
                    if (changed || rememberedValue == androidx.compose.runtime.o_2.a) {
                        // The int argument to SwitchTask differs per branch (2, 5, 7, 10 and 12)
                        // and travels with the callback and the element.
                        rememberedValue = new SwitchTask(callback, 2, conceptItem);
                        composer.l0(rememberedValue);
                    }
                    // The stored object is cast to Function0, and its invoke is passed on as a
                    // method reference.
                    ConceptSelectionSheetKt.ConceptHeader(conceptItem, ((Function0) rememberedValue)::invoke, composer, 0);
                    // Each drawing path calls b0 before its work and p(false) after it, so the two
                    // calls must be kept together when a branch changes.
                    composer.p(false);
                } else {
                    // Reached when S returns false. Nothing is drawn for this index, and no
                    // callback is built or stored.
                    composer.V();
                }
                return Unit.INSTANCE;
            case 1:
                d0.b_2 lazyItemScope2 = (d0.b_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                t_2 composer2 = (t_2) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer2.f(lazyItemScope2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer2.d(intValue3) ? 32 : 16;
                }
                if (composer2.S(intValue4 & 1, (intValue4 & 147) != 146)) {
                    CommentMedia commentMedia = (CommentMedia) this.items.get(intValue3);
                    composer2.b0(637152561);
                    String url = commentMedia.getUrl();
                    r1.p_2 imageModifier = v1.h_2.c(b0.z1_2.k(r1.m_2.b, 80), j0.e_2.a(6));
                    Object rememberedSource = composer2.P();
                    // Kept in a local because both slot checks below compare against the same
                    // sentinel.
                    androidx.compose.runtime.h_2 empty = androidx.compose.runtime.o_2.a;
                    // s3.a_2.l supplies the interaction source only when the slot holds the
                    // sentinel. Any other stored value is cast to MutableInteractionSource.
                    androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) (rememberedSource == empty ? s3.a_2.l(composer2) : rememberedSource);
                    zj.d_2 callback2 = this.onItemClick;
                    boolean changed2 = composer2.f(callback2) | composer2.f(commentMedia);
                    Object rememberedValue2 = composer2.P();
                    // The interaction source above and this callback are read with two separate P
                    // calls, so their order must stay as written.
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new SwitchTask(callback2, 5, commentMedia);
                        composer2.l0(rememberedValue2);
                    }
                    // The click callback is attached inside the modifier that v.m_2.l builds
                    // around imageModifier and the interaction source, not passed to j8.k.a as its
                    // own argument.
                    j8.k.a(url, "评论图片", v.m_2.l(imageModifier, interactionSource, null, false, null, (Function0) rememberedValue2, 28), o2.h_2.a, composer2, 1572912, 1976);
                    composer2.p(false);
                } else {
                    composer2.V();
                }
                return Unit.INSTANCE;
            case 2:
                d0.b_2 lazyItemScope3 = (d0.b_2) obj;
                int intValue5 = ((Number) obj2).intValue();
                t_2 composer3 = (t_2) obj3;
                int intValue6 = ((Number) obj4).intValue();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer3.f(lazyItemScope3) ? 4 : 2;
                }
                if ((intValue6 & 48) == 0) {
                    intValue6 |= composer3.d(intValue5) ? 32 : 16;
                }
                if (composer3.S(intValue6 & 1, (intValue6 & 147) != 146)) {
                    ToolItem toolItem = (ToolItem) this.items.get(intValue5);
                    composer3.b0(-314449526);
                    zj.d_2 callback3 = this.onItemClick;
                    boolean changed3 = composer3.f(callback3) | composer3.f(toolItem);
                    Object rememberedValue3 = composer3.P();
                    if (changed3 || rememberedValue3 == androidx.compose.runtime.o_2.a) {
                        rememberedValue3 = new SwitchTask(callback3, 7, toolItem);
                        composer3.l0(rememberedValue3);
                    }
                    SheetComponentsKt.SheetTitle(toolItem, (Function0) rememberedValue3, composer3, 0);
                    composer3.p(false);
                } else {
                    composer3.V();
                }
                return Unit.INSTANCE;
            case 3:
                // The first argument is cast to f0.f_2 here, so the caller must supply that scope
                // type for this variant or the cast throws.
                f0.f_2 lazyGridItemScope = (f0.f_2) obj;
                int intValue7 = ((Number) obj2).intValue();
                t_2 composer4 = (t_2) obj3;
                int intValue8 = ((Number) obj4).intValue();
                if ((intValue8 & 6) == 0) {
                    intValue8 |= composer4.f(lazyGridItemScope) ? 4 : 2;
                }
                if ((intValue8 & 48) == 0) {
                    intValue8 |= composer4.d(intValue7) ? 32 : 16;
                }
                if (composer4.S(intValue8 & 1, (intValue8 & 147) != 146)) {
                    SelroZaDetailFeedItem selroZaDetailFeedItem = (SelroZaDetailFeedItem) this.items.get(intValue7);
                    composer4.b0(1930261330);
                    zj.d_2 callback4 = this.onItemClick;
                    // The element is checked with composer.h, not composer.f. Branches 3, 4 and
                    // default use h, while branches 0 to 2 use f.
                    boolean changedInstance = composer4.f(callback4) | composer4.h(selroZaDetailFeedItem);
                    Object rememberedValue4 = composer4.P();
                    if (changedInstance || rememberedValue4 == androidx.compose.runtime.o_2.a) {
                        rememberedValue4 = new SwitchTask(callback4, 10, selroZaDetailFeedItem);
                        composer4.l0(rememberedValue4);
                    }
                    SelroZaScreen.Description(selroZaDetailFeedItem, (Function0) rememberedValue4, null, composer4, 0);
                    composer4.p(false);
                } else {
                    composer4.V();
                }
                return Unit.INSTANCE;
            case 4:
                d0.b_2 lazyItemScope4 = (d0.b_2) obj;
                int intValue9 = ((Number) obj2).intValue();
                t_2 composer5 = (t_2) obj3;
                int intValue10 = ((Number) obj4).intValue();
                if ((intValue10 & 6) == 0) {
                    intValue10 |= composer5.f(lazyItemScope4) ? 4 : 2;
                }
                if ((intValue10 & 48) == 0) {
                    intValue10 |= composer5.d(intValue9) ? 32 : 16;
                }
                if (composer5.S(intValue10 & 1, (intValue10 & 147) != 146)) {
                    ConceptDetail conceptDetail = (ConceptDetail) this.items.get(intValue9);
                    composer5.b0(-467537840);
                    zj.d_2 callback5 = this.onItemClick;
                    boolean changedInstance2 = composer5.f(callback5) | composer5.h(conceptDetail);
                    Object rememberedValue5 = composer5.P();
                    if (changedInstance2 || rememberedValue5 == androidx.compose.runtime.o_2.a) {
                        // This is the only branch that builds a ConceptSelectAction. It is given a
                        // method reference to onItemClick's invoke, the element and 5.
                        rememberedValue5 = new ConceptSelectAction(callback5::invoke, conceptDetail, 5);
                        composer5.l0(rememberedValue5);
                    }
                    // This is the only call here that passes a non-zero final argument, 384, along
                    // with a modifier built from b0.z1_2.d with 1.0f and then b0.c_2.B with 8.
                    ConceptItemCards.ConceptItemCard(conceptDetail, (Function0) rememberedValue5, b0.c_2.B(b0.z1_2.d(r1.m_2.b, 1.0f), 0.0f, 8, 1), composer5, 384);
                    composer5.p(false);
                } else {
                    composer5.V();
                }
                return Unit.INSTANCE;
            default:
                // Any variant outside 0 to 4 lands here, so elements are read as LikeListItem and
                // the first argument as f0.f_2.
                f0.f_2 lazyGridItemScope2 = (f0.f_2) obj;
                int intValue11 = ((Number) obj2).intValue();
                t_2 composer6 = (t_2) obj3;
                int intValue12 = ((Number) obj4).intValue();
                if ((intValue12 & 6) == 0) {
                    intValue12 |= composer6.f(lazyGridItemScope2) ? 4 : 2;
                }
                if ((intValue12 & 48) == 0) {
                    intValue12 |= composer6.d(intValue11) ? 32 : 16;
                }
                if (composer6.S(intValue12 & 1, (intValue12 & 147) != 146)) {
                    LikeListItem likeListItem = (LikeListItem) this.items.get(intValue11);
                    composer6.b0(362725694);
                    zj.d_2 callback6 = this.onItemClick;
                    boolean changedInstance3 = composer6.f(callback6) | composer6.h(likeListItem);
                    Object rememberedValue6 = composer6.P();
                    if (changedInstance3 || rememberedValue6 == androidx.compose.runtime.o_2.a) {
                        rememberedValue6 = new SwitchTask(callback6, 12, likeListItem);
                        composer6.l0(rememberedValue6);
                    }
                    LikeListUi.renderLikeItem(likeListItem, (Function0) rememberedValue6, composer6, 0);
                    composer6.p(false);
                } else {
                    composer6.V();
                }
                return Unit.INSTANCE;
        }
    }
}
