/*
 * Renders one row of a lazy list, with kind choosing the row type: kind 0 draws a ranked
 * contributor with a click action, kind 1 draws a featured item card, and any other kind draws an
 * "@name" chip. Each branch casts the four callback arguments to scope, index, composer and change
 * mask. It folds the scope and index changes into that mask, then either draws the element at
 * index in the shared list or lets the composer skip. The list's element type must match kind, or
 * the cast inside the chosen branch fails.
 */
package app.contributor;

import app.banner.FeaturedItem;

import app.callbacks2.FourArgCallback;
import app.callbacks2.ZeroArgCallback;

import draw.DrawModifiers;

import graphics.AppColors;
import graphics.ColorFactory;

import layout.BadgeComposables;
import layout.LayoutModifiers;

import lazylist.ItemScope;

import app.ui.AppButton;
import app.ui.ConceptActionTask;

import app.ui.vector.VectorIcons;

import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import com.evbevio.sharedapi.ConceptSimple;

import java.util.List;

import kotlin.Unit;

import measure.BoxMeasurePolicy;

import modifier.Alignments;
import modifier.ComposedModifiers;
import modifier.ModifierCompanion;
import modifier.Modifier2;

import node.ComposeNodeSlots;
import node.NodeConstructor;

import paint.BackgroundModifiers;

import shapes.RoundedShape;
import shapes.ShapeFactory;

import strings.HashHelper;

public final class ListItemRenderer implements FourArgCallback {
    /**
     * Selects the branch in invoke: 0, 1, or any other value.
     */
    public final int kind;
    /**
     * Row data indexed by the lazy list; its elements must be ContributorRankItem, FeaturedItem or
     * ConceptSimple to match kind.
     */
    public final List items;

    public ListItemRenderer(int type, List list) {
        this.kind = type;
        this.items = list;
    }

    @Override // app.callbacks2.FourArgCallback
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        Object list = this.items;
        switch (i) {
            case 0: {
                ItemScope $this$items = (ItemScope) obj;
                int index = ((Number) obj2).intValue();
                t_2 $composer = (t_2) obj3;
                int $dirty = ((Number) obj4).intValue();
                // Record whether the scope and index changed since the last composition
                if (($dirty & 6) == 0) {
                    $dirty |= $composer.f($this$items) ? 4 : 2;
                }
                if (($dirty & 48) == 0) {
                    $dirty |= $composer.d(index) ? 32 : 16;
                }
                // The second argument is false only when the masked bits are exactly 146; for
                // example, incoming flags 128 with an unchanged scope and index give 128|2|16 =
                // 146. In that case, when S returns false, V() runs instead of the body.
                if ($composer.S($dirty & 1, ($dirty & 147) != 146)) {
                    ContributorRankItem item = (ContributorRankItem) ((List) list).get(index);
                    // The constant passed to b0 is unique to this branch and is paired with
                    // p(false) at the end of the branch.
                    $composer.b0(89069766);
                    boolean changedInstance$iv = $composer.f(item);
                    Object value$iv = $composer.P();
                    // The stored click action is rebuilt only when the item instance changed or
                    // the slot still holds the o_2.a sentinel; otherwise the remembered
                    // ConceptActionTask is reused.
                    if (changedInstance$iv || value$iv == o_2.a) {
                        value$iv = new ConceptActionTask(3, item);
                        $composer.l0(value$iv);
                    }
                    ZeroArgCallback existingLambda = (ZeroArgCallback) value$iv;
                    ContributorRankingKt.showRankingItem(item, existingLambda, null, $composer, 0);
                    $composer.p(false);
                } else {
                    $composer.V();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ItemScope $this$items = (ItemScope) obj;
                int index = ((Number) obj2).intValue();
                t_2 $composer = (t_2) obj3;
                int $dirty = ((Number) obj4).intValue();
                if (($dirty & 6) == 0) {
                    $dirty |= $composer.f($this$items) ? 4 : 2;
                }
                if (($dirty & 48) == 0) {
                    $dirty |= $composer.d(index) ? 32 : 16;
                }
                if ($composer.S($dirty & 1, ($dirty & 147) != 146)) {
                    // The card gets its id, cover, title, counts and corner data from this item's
                    // fields.
                    FeaturedItem featuredItem = (FeaturedItem) ((List) list).get(index);
                    $composer.b0(-955880828);
                    VectorIcons.render(featuredItem.itemId, featuredItem.coverUrl, featuredItem.itemTitle, featuredItem.likeCount, featuredItem.videoCount, featuredItem.cornerText, featuredItem.cornerTags, null, $composer, 0);
                    $composer.p(false);
                } else {
                    $composer.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                ItemScope $this$items = (ItemScope) obj;
                int index = ((Number) obj2).intValue();
                t_2 $composer = (t_2) obj3;
                int $dirty = ((Number) obj4).intValue();
                if (($dirty & 6) == 0) {
                    $dirty |= $composer.f($this$items) ? 4 : 2;
                }
                if (($dirty & 48) == 0) {
                    $dirty |= $composer.d(index) ? 32 : 16;
                }
                if ($composer.S($dirty & 1, ($dirty & 147) != 146)) {
                    ConceptSimple item2 = (ConceptSimple) ((List) list).get(index);
                    $composer.b0(132272277);
                    // A radius of 999 makes the chip a full pill for any realistic height.
                    RoundedShape pilShape = ShapeFactory.rounded(999);
                    // The order is clip, then background with a fixed color, then padding of 12
                    // horizontally and 6 vertically, so the color stays inside the pill shape and
                    // the padding sits inside the colored area.
                    Modifier2 chipModifier = LayoutModifiers.padding(BackgroundModifiers.background(DrawModifiers.clip(ModifierCompanion.INSTANCE, pilShape), ColorFactory.color(4280163870L), ColorFactory.DEFAULT_SHAPE), 12, 6);
                    BoxMeasurePolicy boxMeasurePolicy$iv = BadgeComposables.boxMeasurePolicy(Alignments.DEFAULT, false);
                    // The key hash is taken from the composer's long T, folded to an int by
                    // Long.hashCode.
                    int compositeKeyHash$iv = Long.hashCode($composer.T);
                    k1_2 currentCompositionLocalMap$iv = $composer.l();
                    Modifier2 materializedModifier$iv = ComposedModifiers.materialize($composer, chipModifier);
                    NodeConstructor factory$iv = ComposeNodeSlots.CONSTRUCTOR;
                    // Emit the box node, or reuse the existing one when not inserting
                    $composer.e0();
                    if ($composer.S) {
                        $composer.k(factory$iv);
                    } else {
                        $composer.o0();
                    }
                    // These setters apply measure policy, locals, key hash, the INIT step and the
                    // modifier to the node in this order.
                    u_2.J($composer, boxMeasurePolicy$iv, ComposeNodeSlots.SET_MEASURE_POLICY);
                    u_2.J($composer, currentCompositionLocalMap$iv, ComposeNodeSlots.SET_LOCALS);
                    u_2.x($composer, compositeKeyHash$iv, ComposeNodeSlots.SET_KEY_HASH);
                    u_2.F($composer, ComposeNodeSlots.INIT);
                    u_2.J($composer, materializedModifier$iv, ComposeNodeSlots.SET_MODIFIER);
                    // Chip label, e.g. a name "alice" becomes "@alice".
                    String str = HashHelper.concat("@", item2.getName());
                    AppButton.render(str, null, AppColors.LABEL, 0L, null, null, 0L, null, null, 0L, 1, false, 1, 0, null, $composer, 384, 28032, 233466);
                    // p(true) closes the node opened by e0 above; p(false) then closes the branch
                    // group started by b0.
                    $composer.p(true);
                    $composer.p(false);
                } else {
                    $composer.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
