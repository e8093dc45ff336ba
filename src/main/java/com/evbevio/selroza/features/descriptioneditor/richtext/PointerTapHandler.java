/*
 * Pointer-input handler that, each time it runs, calls app.ui.gesture.s2.d on the pointer input
 * scope with a ForwardingCallback in mode 4 around onTapDown and a KeyboardActionHandler holding
 * every other field. It returns the suspension marker if that call suspends, otherwise kj.g0_2.a.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext;

import androidx.compose.runtime.z0_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.ui.gesture.s2;

public final class PointerTapHandler implements PointerInputEventHandler {
    public PointerTapHandler(zj.a_2 onTapDown, zj.d_2 onTapUp, zj.a_2 onLongPressSource, zj.d_2 onLongPress, boolean consumeEvents, zj.a_2 onCancel, z0_2 pressedState, z0_2 dragStateValue, z0_2 offsetState) {
        this.onTapDown = onTapDown;
        this.onTapUp = onTapUp;
        this.onLongPressSource = onLongPressSource;
        this.onLongPress = onLongPress;
        this.consumeEvents = consumeEvents;
        this.onCancel = onCancel;
        this.pressedState = pressedState;
        this.dragStateValue = dragStateValue;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(k2.b0_2 pointerInputScope, oj.c_2 continuation) {
        Object objDetectTapGestures = s2.d(pointerInputScope, null, new ForwardingCallback(4, this.onTapDown), new KeyboardActionHandler(this.onTapUp, this.onLongPressSource, this.onLongPress, this.consumeEvents, this.onCancel, this.pressedState, this.dragStateValue, this.offsetState), continuation, 5);
        // The suspension marker must be passed back unchanged so the coroutine can resume this
        // call later; only a finished detection yields kj.g0_2.a.
        if (objDetectTapGestures == pj.a_2.COROUTINE_SUSPENDED) {
            return objDetectTapGestures;
        }
        return kj.g0_2.a;
    }
    /**
     * RichTextFieldComposable fills these slots by position: onTapDown gets its onDragStart,
     * onTapUp its onValueChange, onLongPressSource its onDragEnd, onLongPress its onPointer,
     * onCancel its onTap, and the three states its focus, text value and drag states.
     */
    public final zj.a_2 onTapDown;
    public final zj.d_2 onTapUp;
    public final zj.a_2 onLongPressSource;
    public final zj.d_2 onLongPress;
    public final boolean consumeEvents;
    public final zj.a_2 onCancel;
    public final z0_2 pressedState;
    public final z0_2 dragStateValue;
    public final z0_2 offsetState;
}
