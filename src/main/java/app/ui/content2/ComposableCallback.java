/*
 * Packs one of four composable render calls into a single TwoArgCallback, with the branch fixed by
 * kind, which each constructor sets. invoke receives the Composer and an Integer of change flags,
 * then casts content back to the type its constructor stored. Kinds 0 and 1 forward value and
 * content to an external renderer. Kind 2 lays out a box sized from the packed value, and kind 3
 * shows an action whose label is built from value. Every branch returns Unit.
 */
package app.ui.content2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposeStateKt;
import androidx.compose.runtime.CompositionLocalMap;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.ui.ActionComposables;
import app.ui.compose2.ComposeSurfaces;
import b0.BadgeComposables;
import b0.SizeKt;
import c1.BottomComposables;
import kj.Unit;
import l1.ComposableLambdas;
import n3.SizeUnpacker;
import o2.BoxMeasurePolicy;
import q2.ComposeNodeFactories;
import q2.ComposeNodeSlots;
import q2.NodeConstructor;
import r1.Alignment;
import r1.ComposedModifiers;
import r1.Modifier2;
import app.component.ButtonIcon;
import app.component.ButtonLabelContent;

public final class ComposableCallback implements TwoArgCallback {
    public final Object content;
    /**
     * Selects the invoke branch; kind 3 is handled by the default case.
     */
    public final int kind;
    /**
     * A packed long passed to the renderer; kind 2 also unpacks a width and a height from it
     * through SizeUnpacker.
     */
    public final long value;

    /**
     * Kind 0: content is rendered through AnimationSpec.renderBox together with value.
     */
    public ComposableCallback(long j, TwoArgCallback twoArgCallback, int i) {
        this.kind = 0;
        this.value = j;
        this.content = twoArgCallback;
    }

    /**
     * Kind 1: the overlay config and value go to BottomComposables.render.
     */
    public ComposableCallback(OverlayConfig overlayConfig, long j, int i) {
        this.kind = 1;
        this.content = overlayConfig;
        this.value = j;
    }

    /**
     * Kind 2: the modifier is wrapped in a box sized from value whenever value is specified.
     */
    public ComposableCallback(long j, Modifier2 modifier2) {
        this.kind = 2;
        this.value = j;
        this.content = modifier2;
    }

    /**
     * Kind 3: the callback becomes the action for ActionComposables.show, and value feeds the
     * label content.
     */
    public ComposableCallback(ZeroArgCallback zeroArgCallback, long j) {
        ButtonIcon buttonIcon = ButtonIcon.BACK;
        this.kind = 3;
        this.content = zeroArgCallback;
        this.value = j;
    }

    @Override // app.callbacks2.TwoArgCallback
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        long j = this.value;
        Object obj3 = this.content;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming Integer is only null-checked; the renderer always receives
                // updateChangedFlags(1) rather than the caller's flags.
                AnimationSpec.renderBox(j, (TwoArgCallback) obj3, composer, ComposeStateKt.updateChangedFlags(1));
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                BottomComposables.render((OverlayConfig) obj3, j, composer2, ComposeStateKt.updateChangedFlags(1));
                return unit;
            case 2:
                int intValue = ((Integer) obj2).intValue();
                Composer composer3 = (Composer) obj;
                // Asks the composer whether to run the body. For flags 2 it passes (0, false), and
                // for flags 3 it passes (1, true). When the composer declines, skipToGroupEnd
                // keeps the previously composed output.
                if (composer3.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // 9205357640488583168L marks an unspecified size
                    if (j != 9205357640488583168L) {
                        composer3.startGroup(-1244013944);
                        Modifier2 modifier2 = (Modifier2) obj3;
                        // Width and height unpacked from value become the lower bounds of sizeIn
                        // on the stored modifier.
                        Modifier2 sized = SizeKt.sizeIn(modifier2, SizeUnpacker.width(j), SizeUnpacker.height(j), 0.0f, 0.0f, 12);
                        // The box policy places its child at the centre.
                        BoxMeasurePolicy boxPolicy = BadgeComposables.boxPolicy(Alignment.center, false);
                        int hashCode = Long.hashCode(composer3.compoundKeyHash);
                        CompositionLocalMap currentCompositionLocals = composer3.getCurrentCompositionLocals();
                        Modifier2 composed = ComposedModifiers.composed(composer3, sized);
                        ComposeNodeFactories.factories.getClass();
                        NodeConstructor nodeConstructor = ComposeNodeSlots.constructorFn;
                        // The setters below act on the node opened here, so they must follow
                        // createNode or useNode. createNode runs only while inserting; otherwise
                        // the existing node is reused.
                        composer3.startNode();
                        if (composer3.inserting) {
                            composer3.createNode(nodeConstructor);
                        } else {
                            composer3.useNode();
                        }
                        ComposeStateKt.set(composer3, boxPolicy, ComposeNodeSlots.setMeasurePolicy);
                        ComposeStateKt.set(composer3, currentCompositionLocals, ComposeNodeSlots.setLocals);
                        ComposeStateKt.setInt(composer3, hashCode, ComposeNodeSlots.setId);
                        ComposeStateKt.updateRef(composer3, ComposeNodeSlots.setRef);
                        ComposeStateKt.set(composer3, composed, ComposeNodeSlots.setModifier);
                        // The surface is emitted as the box's only child, with no modifier of its
                        // own.
                        ComposeSurfaces.render(null, composer3, 0, 1);
                        composer3.endGroup(true);
                        // The first endGroup closes the node and the second closes the group
                        // started with the first key, so their order must mirror the start calls.
                        composer3.endGroup(false);
                    } else {
                        composer3.startGroup(-1243644858);
                        // With no specified size, the surface takes the modifier directly and no
                        // wrapping box is emitted.
                        ComposeSurfaces.render((Modifier2) obj3, composer3, 0, 0);
                        composer3.endGroup(false);
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            default:
                ButtonIcon buttonIcon = ButtonIcon.BACK;
                int intValue2 = ((Integer) obj2).intValue();
                Composer composer4 = (Composer) obj;
                if (composer4.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer4.startGroup(85291256);
                    // The label is a composable lambda built from value through
                    // ComposableLambdas.create; the stored callback is the action that show runs.
                    ActionComposables.show((ZeroArgCallback) obj3, null, false, null, null, ComposableLambdas.create(-1048722390, new ButtonLabelContent(j, 0), composer4), composer4, 1572864, 62);
                    composer4.endGroup(false);
                    return unit;
                }
                composer4.skipToGroupEnd();
                return unit;
        }
    }
}
