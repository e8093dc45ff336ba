/*
 * Compose content lambda that draws the rich text field. It reads the current text from textValue,
 * builds a modifier chain from a callback on lineCount, a PointerTapHandler and a
 * MentionHighlightDrawer, works out a line limit, and passes all of this with textStyle to
 * k0.t_2.a. Helper objects are kept in composer slots and rebuilt only when their change checks
 * fire. Every composer call runs in the same order on each pass.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext;

import androidx.compose.runtime.b3_2;
import androidx.compose.runtime.z0_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import b0.z1_2;

import app.dispatch2.r0_2;

import k2.m0_2;

public final class RichTextFieldComposable implements zj.f_2 {
    public RichTextFieldComposable(zj.d_2 onValueChange, zj.a_2 onTap, zj.a_2 onDragStart, zj.a_2 onDragEnd, z0_2 dragState, zj.d_2 onPointer, boolean enabled, long selectionOffset, Integer maxLinesOverride, r0_2 textStyle, z0_2 textValue, z0_2 lineCount, z0_2 focusState, float startPadding, float endPadding, float topPadding) {
        this.onValueChange = onValueChange;
        this.onTap = onTap;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.dragState = dragState;
        this.onPointer = onPointer;
        this.enabled = enabled;
        this.selectionOffset = selectionOffset;
        this.maxLinesOverride = maxLinesOverride;
        this.textStyle = textStyle;
        this.textValue = textValue;
        this.lineCount = lineCount;
        this.focusState = focusState;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.topPadding = topPadding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the change mask feed composer.S; when it returns false, the else
        // branch calls composer.V() and nothing is drawn.
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            z0_2 state = this.textValue;
            b3.g_2 litContent = (b3.g_2) state.getValue();
            r1.p_2 fillWidth = z1_2.d(r1.m_2.b, 1.0F);
            Object rememberedValue = composer.P();
            b3_2 state2 = this.lineCount;
            androidx.compose.runtime.h_2 companion = androidx.compose.runtime.o_2.a;
            // A new object is built only when composer.P() yields the o_2.a sentinel, then stored
            // with composer.l0. No change check guards this one, so a later lineCount object is
            // not picked up.
            if (rememberedValue == companion) {
                rememberedValue = new ForwardingCallback(2, state2);
                composer.l0(rememberedValue);
            }
            r1.p_2 observedModifier = o2.z_2.n(fillWidth, (zj.d_2) rememberedValue);
            Object[] objArr = {this.onValueChange, this.onTap, this.onDragStart, this.onDragEnd};
            // The non-short-circuit | makes every composer.f and composer.g check run on every
            // pass, which keeps the sequence of composer calls fixed.
            boolean changed = composer.f(this.onDragStart) | composer.f(this.onValueChange) | composer.f(this.onDragEnd);
            z0_2 state3 = this.dragState;
            boolean changed2 = changed | composer.f(state3);
            zj.d_2 pointerCallback = this.onPointer;
            boolean changed3 = changed2 | composer.f(pointerCallback);
            boolean z = this.enabled;
            boolean changed4 = changed3 | composer.g(z) | composer.f(this.onTap);
            Object rememberedValue2 = composer.P();
            z0_2 state4 = this.focusState;
            b3_2 state5 = state3;
            // Any reported change among the callbacks, the drag state or enabled, or the first
            // pass, builds a new handler.
            if (changed4 || rememberedValue2 == companion) {
                // focusState, textValue and dragState go into the handler's pressedState,
                // dragStateValue and offsetState slots, in that order.
                rememberedValue2 = new PointerTapHandler(this.onDragStart, this.onValueChange, this.onDragEnd, pointerCallback, z, this.onTap, state4, state, state3);
                composer.l0(rememberedValue2);
            }
            k2.o_2 pointerDefault = m0_2.a;
            // objArr holds the four callbacks onValueChange, onTap, onDragStart and onDragEnd,
            // handed to k2.l0_2 alongside the handler.
            r1.p_2 pointerModifier = observedModifier.d(new k2.l0_2(null, null, objArr, (PointerInputEventHandler) rememberedValue2, 3));
            long j = this.selectionOffset;
            boolean changed5 = composer.e(j);
            Object rememberedValue3 = composer.P();
            // Only a change in selectionOffset rebuilds the drawer; changed paddings or state
            // objects alone reuse the stored one.
            if (changed5 || rememberedValue3 == companion) {
                rememberedValue3 = new MentionHighlightDrawer(j, this.startPadding, this.endPadding, this.topPadding, state4, state);
                composer.l0(rememberedValue3);
            }
            r1.p_2 decoratedModifier = v1.h_2.e(pointerModifier, (zj.d_2) rememberedValue3);
            // With dragState false, an override of 3 and lineCount 0, the limit becomes 3; a
            // lineCount of 2 or a true dragState leaves it at Integer.MAX_VALUE.
            int i = Integer.MAX_VALUE;
            if (!((Boolean) state5.getValue()).booleanValue()) {
                Integer num = this.maxLinesOverride;
                if (num != null && ((Number) state2.getValue()).intValue() == 0) {
                    i = num.intValue();
                }
            }
            Object rememberedValue4 = composer.P();
            // Built once from focusState, with no change check, like the lineCount callback above.
            if (rememberedValue4 == companion) {
                rememberedValue4 = new ForwardingCallback(3, state4);
                composer.l0(rememberedValue4);
            }
            // The computed limit i goes in as the sixth argument, and the text is the textValue
            // read at the start of this pass.
            k0.t_2.a(litContent, decoratedModifier, this.textStyle, (zj.d_2) rememberedValue4, false, i, 0, null, composer, 27648, 1952);
        } else {
            composer.V();
        }
        return kj.g0_2.a;
    }
    public final zj.d_2 onValueChange;
    public final zj.a_2 onTap;
    public final zj.a_2 onDragStart;
    public final zj.a_2 onDragEnd;
    public final z0_2 dragState;
    public final zj.d_2 onPointer;
    public final boolean enabled;
    public final long selectionOffset;
    public final Integer maxLinesOverride;
    public final r0_2 textStyle;
    public final z0_2 textValue;
    public final z0_2 lineCount;
    public final z0_2 focusState;
    public final float startPadding;
    public final float endPadding;
    public final float topPadding;
}
