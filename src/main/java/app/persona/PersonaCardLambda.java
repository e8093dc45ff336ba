/*
 * Draws one of two parts of a persona card as a composable callback, chosen by the variant fixed
 * at construction. One part is a full-width column with a section header and then either the
 * stored description or a multi-line hint. The other is a 34 by 34 clickable tile that shows the
 * avatar image or a camera placeholder. Both branches follow the same order: check the changed
 * flags, set up one layout node with its measure policy, locals, key hash and modifier, emit the
 * children, then end with p(true). The click callback goes to the header in variant 0 and becomes
 * the tile's click handler otherwise.
 */
package app.persona;

import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;
import androidx.recyclerview.widget.l0_2;

import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.ui.AppButton;
import app.ui.AppColorScheme;
import app.ui.ColorSchemeLocals;
import app.ui.IconComposables;
import app.ui.concept.ConceptComposablesKt;
import app.ui2.TaskWrapper;

import kotlin.Unit;

import draw.DrawModifiers;

import font.ButtonStyle;
import font.FontFamilies;
import font.FontFamily;

import foundation.ModifierExtensions;

import graphics.AppColors;
import graphics.ColorFactory;
import graphics.SolidBrush;

import image.ImageLoaders;

import java.util.ArrayList;

import layout.Arrangements;
import layout.BadgeComposables;
import layout.ColumnPolicies;
import layout.MeasurePolicy;
import layout.PaddingModifiers;
import layout.SizeKt;

import measure.BoxMeasurePolicy;

import node.ComposeNodeFactories;
import node.ComposeNodeSlots;
import node.NodeConstructor;

import shape.RoundedShapes;

import text.StringUtils;

import ui.Alignment;
import ui.ComposedModifiers;
import ui.Modifier;
import ui.ModifierCompanion;

import app.concept.ui.ConceptDialogsKt;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.MoveTo;
import vector.PathDefaults;
import vector.RelativeArcTo;
import vector.RelativeMoveTo;

/**
 * Variant 0 draws the description section, and any other variant draws the 34 by 34 avatar tile.
 * Both read the SelroZaViewState given at construction, not a live flow.
 */
public final class PersonaCardLambda implements TwoArgCallback {
    /**
     * 0 selects the description column; every other value, not only 1, falls through to the avatar
     * tile branch.
     */
    public final int variant;
    /**
     * In variant 0 this goes straight to LoreSection; in the tile branch it is wrapped in a
     * remembered TaskWrapper for the clickable modifier.
     */
    public final ZeroArgCallback onClick;
    public final SelroZaViewState state;

    public PersonaCardLambda(ZeroArgCallback onClick, SelroZaViewState state, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public Object invoke(Object arg14, Object arg15) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        SelroZaViewState state = this.state;
        switch(variant) {
            case 0: {
                t_2 composer = (t_2)arg14;
                int changed = (Integer)arg15;
                // Children are emitted only when this check passes, and otherwise the else branch
                // calls V. For changed = 6, changed & 3 is 2, so the second argument is false and
                // changed & 1 is 0.
                if(composer.S(changed & 1, (changed & 3) != 2)) {
                    Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0f);
                    MeasurePolicy columnPolicy = ColumnPolicies.column(Arrangements.top, Alignment.start, composer, 0);
                    // The key hash is taken from the composer's T value before the node is
                    // started, and setKeyHash writes it to the node below.
                    int keyHash = Long.hashCode(composer.T);
                    k1_2 locals = composer.l();
                    Modifier materialized = ComposedModifiers.materialize(composer, fillWidth);
                    ComposeNodeFactories.companion.getClass();
                    NodeConstructor constructor = ComposeNodeSlots.constructor;
                    // If the composer's S flag is set, the node is built from constructor;
                    // otherwise o0 is called. Both paths then reach the same setters.
                    composer.e0();
                    if(composer.S) {
                        composer.k(constructor);
                    }
                    else {
                        composer.o0();
                    }

                    // The setters run in a fixed order shared with the tile branch: measure
                    // policy, local map, key hash, initializer, then the materialized modifier.
                    u_2.J(composer, columnPolicy, ComposeNodeSlots.setMeasurePolicy);
                    u_2.J(composer, locals, ComposeNodeSlots.setLocalMap);
                    u_2.x(composer, keyHash, ComposeNodeSlots.setKeyHash);
                    u_2.F(composer, ComposeNodeSlots.initializeNode);
                    u_2.J(composer, materialized, ComposeNodeSlots.setModifier);
                    // The header is emitted before the body text whatever the description holds,
                    // and it receives the card's click callback.
                    SelroZaComposables.LoreSection("\u63cf\u8ff0", null, null, this.onClick, composer, 6, 6);
                    // Each text branch opens with its own b0 key and ends with p(false), so the
                    // description and the hint sit in separate groups.
                    boolean descriptionBlank = StringUtils.isBlank(state.description);
                    FontFamily fontFamily = FontFamilies.defaultFamily;
                    if(!descriptionBlank) {
                        composer.b0(704895213);
                        String description = state.description;
                        long color = ColorFactory.fromArgb(4289769648L);
                        // The description uses text size 14 and padding values 16 and 8 on a
                        // full-width modifier; the hint below uses 12.
                        long fontSize = ConceptDialogsKt.textSize(14, composer);
                        ButtonStyle style = ButtonStyle.defaultStyle;
                        AppButton.label(description, PaddingModifiers.padding(SizeKt.fillMaxWidth(companion, 1.0f), 16, 8), color, fontSize, style, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573296, 0, 261928);
                        composer.p(false);
                    }
                    else {
                        // Placeholder hint shown while the description is empty
                        composer.b0(705389973);
                        // This is a different packed color constant from the description's, passed
                        // through the same fromArgb call.
                        long color = ColorFactory.fromArgb(2578493616L);
                        // spacing serves twice, as the hint's text size and as the second padding
                        // value beside 16, so changing it moves both.
                        float spacing = 12;
                        long fontSize = ConceptDialogsKt.textSize(spacing, composer);
                        ButtonStyle style = ButtonStyle.defaultStyle;
                        // Unlike the description, the hint's padding is applied to the bare
                        // companion, not to a fillMaxWidth modifier.
                        AppButton.label("\u8bf7\u5c3d\u60c5\u60f3\u8c61\u4f60\u7684\u8bcd\u6761, \u5b8c\u5584\u4e16\u754c\u89c2, \u4ee5\u4e0b\u662f\u8bcd\u6761\u7f16\u8f91\u7684\u5efa\u8bae\n1.\u4ee5\u7b2c\u4e00\u4eba\u79f0\u7f16\u5199\u66f4\u6c89\u6d78\n2.\u591a@\u76f8\u5173\u8bcd\u6761 \u589e\u5f3a\u8bcd\u6761\u4e4b\u95f4\u7684\u8054\u7cfb\n3.\u7ed3\u5c3e\u4e00\u53e5\u8bdd\u9510\u8bc4\uff0c\u66f4\u5177\u4f20\u64ad\u5ea6", PaddingModifiers.padding(companion, 16, spacing), color, fontSize, style, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573302, 0, 261928);
                        composer.p(false);
                    }

                    // Ends the node sequence started with e0. Each text branch used p(false), so
                    // p(true) appears only at this close.
                    composer.p(true);
                }
                else {
                    composer.V();
                }

                return unit;
            }
            default: {
                t_2 composer = (t_2)arg14;
                int changed = (Integer)arg15;
                if(composer.S(changed & 1, (changed & 3) != 2)) {
                    // The modifiers chain in order: size 34, clip to a shape rounded by 4, then
                    // background, so the fill is drawn inside the rounded clip.
                    Modifier background = ModifierExtensions.background(DrawModifiers.clip(SizeKt.size(companion, 34), RoundedShapes.rounded(4)), ColorFactory.fromArgb(4279505943L), ColorFactory.defaultShape);
                    ZeroArgCallback onClick = this.onClick;
                    // The handler is rebuilt only when f reports that onClick changed or when P
                    // returns the o_2.a marker. Otherwise the handler read from P is reused, so
                    // the clickable keeps the same callback object across passes.
                    boolean clickChanged = composer.f(onClick);
                    Object clickHandler = composer.P();
                    if(clickChanged || clickHandler == o_2.a) {
                        clickHandler = new TaskWrapper(13, onClick);
                        composer.l0(clickHandler);
                    }

                    // The clickable wraps the whole background chain, so the touch area is the
                    // full 34 by 34 tile.
                    Modifier clickable = ModifierExtensions.clickable(15, null, background, ((ZeroArgCallback)clickHandler), false);
                    // Center alignment places the icon or the loaded image in the middle of the
                    // tile.
                    BoxMeasurePolicy boxPolicy = BadgeComposables.boxPolicy(Alignment.center, false);
                    int keyHash = Long.hashCode(composer.T);
                    k1_2 locals = composer.l();
                    Modifier materialized = ComposedModifiers.materialize(composer, clickable);
                    ComposeNodeFactories.companion.getClass();
                    NodeConstructor constructor = ComposeNodeSlots.constructor;
                    composer.e0();
                    if(composer.S) {
                        composer.k(constructor);
                    }
                    else {
                        composer.o0();
                    }

                    u_2.J(composer, boxPolicy, ComposeNodeSlots.setMeasurePolicy);
                    u_2.J(composer, locals, ComposeNodeSlots.setLocalMap);
                    u_2.x(composer, keyHash, ComposeNodeSlots.setKeyHash);
                    u_2.F(composer, ComposeNodeSlots.initializeNode);
                    u_2.J(composer, materialized, ComposeNodeSlots.setModifier);
                    // A blank avatarUrl shows the camera icon and any other value goes to
                    // asyncImage; each branch runs under its own b0 key.
                    if(StringUtils.isBlank(state.avatarUrl)) {
                        composer.b0(-1004202197);
                        ImageVector cameraIcon = ConceptComposablesKt.photoCamera;
                        // The built vector is kept in the static ConceptComposablesKt.photoCamera
                        // field, so every later pass and every other reader of that field gets the
                        // same ImageVector.
                        if(cameraIcon == null) {
                            // Builds the camera placeholder icon once and caches it
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PhotoCamera", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = PathDefaults.fillType;
                            long black = AppColors.black;
                            SolidBrush lensFill = new SolidBrush(black);
                            ArrayList list = new ArrayList<>(32);
                            // Lens: start at the center 12,12 and move left 3.2 to 8.8,12. Two
                            // half arcs of radius 3.2 then go to 15.2,12 and back, tracing a full
                            // circle of diameter 6.4 around the center.
                            list.add(new MoveTo(12.0f, 12.0f));
                            list.add(new RelativeMoveTo(-3.2f, 0.0f));
                            list.add(new RelativeArcTo(3.2f, 3.2f, 0.0f, true, true, 6.4f, 0.0f));
                            list.add(new RelativeArcTo(3.2f, 3.2f, 0.0f, true, true, -6.4f, 0.0f));
                            ImageVectorBuilder.addPath(builder, list, lensFill);
                            SolidBrush bodyFill = new SolidBrush(black);
                            // The body outline is built with l0_2's path calls, and its point list
                            // b is added under a separate black brush.
                            l0_2 path = new l0_2(1);
                            path.p(9.0f, 2.0f);
                            path.n(7.17f, 4.0f);
                            path.n(4.0f, 4.0f);
                            path.j(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            path.t(12.0f);
                            path.j(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            path.m(16.0f);
                            path.j(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            path.n(22.0f, 6.0f);
                            path.j(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            path.m(-3.17f);
                            path.n(15.0f, 2.0f);
                            path.n(9.0f, 2.0f);
                            path.h();
                            // After h() ends the outline, a second subpath starts at 12,17 and
                            // adds its points to the same list b.
                            path.p(12.0f, 17.0f);
                            path.j(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                            path.r(2.24f, -5.0f, 5.0f, -5.0f);
                            path.r(5.0f, 2.24f, 5.0f, 5.0f);
                            path.r(-2.24f, 5.0f, -5.0f, 5.0f);
                            path.h();
                            ImageVectorBuilder.addPath(builder, path.b, bodyFill);
                            cameraIcon = builder.build();
                            ConceptComposablesKt.photoCamera = cameraIcon;
                        }

                        // The icon tint is the current scheme's iconColor at alpha 0.5, read
                        // through composer.j with ColorSchemeLocals.current.
                        IconComposables.icon(cameraIcon, null, null, AppColors.withAlpha(0.5f, ((AppColorScheme)composer.j(ColorSchemeLocals.current)).iconColor), composer, 48, 4);
                        composer.p(false);
                    }
                    else {
                        composer.b0(-1003883920);
                        // The image is sized with fillMaxSize inside the tile, so it takes the 34
                        // by 34 box and is clipped to its rounded corners.
                        ImageLoaders.asyncImage(state.avatarUrl, null, SizeKt.fillMaxSize, null, composer, 432, 2040);
                        composer.p(false);
                    }

                    // Ends the box node after either image branch; every path of the method
                    // returns Unit.
                    composer.p(true);
                }
                else {
                    composer.V();
                }

                return unit;
            }
        }
    }
}
