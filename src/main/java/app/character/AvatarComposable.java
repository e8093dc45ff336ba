/*
 * Renders one of two pieces of Compose UI, chosen when the object is built. The two-argument
 * constructor gives a column with an optional avatar image above the title. The three-argument
 * constructor hands the same URL and title to AiEditSheetKt.labeledRow. invoke takes the composer
 * and an Integer change mask as untyped arguments and returns Unit in both cases. In the column
 * path, the measure policy, locals, key hash and modifier are passed through ComposeNodeSlots
 * before any child is emitted, and the children follow in order: image first, then title.
 */
package app.character;

import app.ui.AppButton;

import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.TwoArgCallback;

import layout.Arrangements;
import layout.ColumnMeasurePolicy;
import layout.ItemSpacing;
import layout.LayoutModifiers;
import layout.SizeKt;

import lazylayout.RemoteImage;

import kotlin.Unit;

import app.onboarding.AiEditSheetKt;

import app.concept.ui.ConceptDialogsKt;

import nodes.ComposeNodeFactories;
import nodes.ComposeNodeSlots;
import nodes.NodeConstructor;

import uicore.Alignment;
import uicore.ComposedModifiers;
import uicore.HorizontalAlignment;
import uicore.ModifierCompanion;
import uicore.Modifier2;

import clipping.DrawModifiers;

import drawing.Backgrounds;

import shapes.Shapes;

import scaling.ContentScales;

import colors.AppColors;
import colors.ColorFactory;

import typography.ButtonStyle;

public final class AvatarComposable implements TwoArgCallback {
    /**
     * 0 when built by the two-argument constructor and 1 when built by the three-argument one;
     * invoke switches on it.
     */
    public final int variant;
    public final String avatarUrl;
    public final String title;

    public AvatarComposable(String avatarUrl, String title) {
        this.variant = 0;
        this.avatarUrl = avatarUrl;
        this.title = title;
    }

    @Override // app.callbacks2.TwoArgCallback
    public final Object invoke(Object obj, Object obj2) {
        // Any value other than 0 takes the labeledRow branch.
        switch (this.variant) {
            case 0: {
                t_2 composer = (t_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    HorizontalAlignment alignment = Alignment.centerHorizontally;
                    // Children stack from the top and are centered horizontally.
                    ColumnMeasurePolicy columnMeasurePolicy = ItemSpacing.measurePolicy(Arrangements.top, alignment, composer, 48);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    k1_2 locals = composer.l();
                    ModifierCompanion modifierCompanion = ModifierCompanion.instance;
                    Modifier2 modifier = ComposedModifiers.materialize(composer, modifierCompanion);
                    ComposeNodeFactories.companion.getClass();
                    NodeConstructor nodeConstructor = ComposeNodeSlots.constructor;
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.o0();
                    }
                    u_2.J(composer, columnMeasurePolicy, ComposeNodeSlots.setMeasurePolicy);
                    u_2.J(composer, locals, ComposeNodeSlots.setLocals);
                    u_2.x(composer, compositeKeyHash, ComposeNodeSlots.setCompositeKeyHash);
                    u_2.F(composer, ComposeNodeSlots.onAttach);
                    u_2.J(composer, modifier, ComposeNodeSlots.setModifier);
                    String url = this.avatarUrl;
                    // The image and its spacer are emitted only for a non-null URL; an empty
                    // string still takes this branch.
                    if (url != null) {
                        composer.b0(1750545218);
                        float f = 25;
                        // A 25-unit square clipped to corners rounded by 3, with a fixed
                        // background color drawn behind the loaded image.
                        RemoteImage.image(url, "\u5934\u50cf", Backgrounds.background(DrawModifiers.clip(SizeKt.size(modifierCompanion, f), Shapes.rounded(3)), ColorFactory.color(4292467161L), ColorFactory.rectangleShape), ContentScales.imageScale, composer, 1572912, 1976);
                        // A 4-unit gap keeps the title off the image; without an image the title
                        // sits at the top of the column.
                        LayoutModifiers.spacer(composer, SizeKt.height(modifierCompanion, 4));
                        composer.p(false);
                    } else {
                        composer.b0(1751015147);
                        composer.p(false);
                    }
                    long color = AppColors.text;
                    // The title size is 17 converted through dpToEm, which needs the composer.
                    long fontSize = ConceptDialogsKt.dpToEm(17, composer);
                    ButtonStyle buttonStyle = ButtonStyle.emphasis;
                    AppButton.text(this.title, null, color, fontSize, buttonStyle, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 1573248, 24960, 241578);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                t_2 composer = (t_2) obj;
                ((Integer) obj2).getClass();
                // The cast above only checks that the mask is an Integer, and a non-Integer fails
                // there; labeledRow receives u_2.M(1) instead of the incoming value.
                int changed = u_2.M(1);
                AiEditSheetKt.labeledRow(this.avatarUrl, this.title, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets variant 1 whatever the third argument is.
     */
    public AvatarComposable(String avatarUrl, String title, int i) {
        this.variant = 1;
        this.avatarUrl = avatarUrl;
        this.title = title;
    }
}
