/*
 * Records and logs the start of a vertical drag in a paging feed. invoke receives a coroutine
 * scope, a packed offset and a continuation, copies itself with that offset and runs the copy's
 * body at once. The body stores the offset's y value in the drag offset state and the current
 * wall-clock time in the start time state. It then writes a debug line to tag PageFeed with the
 * direction, the y value to one decimal and the index read from the third state. The body has no
 * suspension point, so all of this finishes inside the invoke call.
 */
package app.pager;

import android.util.Log;

import androidx.compose.runtime.z0_2;

import app.callbacks2.ThreeArgCallback;

import concurrent.CoroutineScope;

import continuation.Continuation;

import coroutine.SuspendLambda;

import geometry.OffsetValue;

import dm.ComposeHelpers;

import intrinsics.CoroutineSingletons;

import java.util.Arrays;

import kotlin.Unit;

public final class DragStartEffect extends SuspendLambda implements ThreeArgCallback {

    public final z0_2 indexState;

    public final z0_2 dragOffsetState;

    public final z0_2 dragStartTimeState;

    /**
     * Packed offset; only the copy made by invoke sets it, and it does so before that copy's body
     * runs.
     */
    public long offset;

    public DragStartEffect(z0_2 indexState, z0_2 dragOffsetState, z0_2 dragStartTimeState, Continuation continuation) {
        super(3, continuation);
        MentionType direction = MentionType.Vertical;
        this.indexState = indexState;
        this.dragOffsetState = dragOffsetState;
        this.dragStartTimeState = dragStartTimeState;
    }

    @Override // app.callbacks2.ThreeArgCallback
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        long offset = ((OffsetValue) obj2).packedValue;
        Continuation continuation = (Continuation) obj3;
        MentionType direction = MentionType.Vertical;
        DragStartEffect dragStartEffect = new DragStartEffect(this.indexState, this.dragOffsetState, this.dragStartTimeState, continuation);
        dragStartEffect.offset = offset;
        Unit unit = Unit.INSTANCE;
        // Calling invokeSuspend directly works because the body never suspends, and invoke returns
        // Unit whatever the body yields.
        dragStartEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object[] formatArgs = new Object[1];
        long packedOffset = this.offset;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeHelpers.throwOnFailure(obj);
        // Lower 32 bits of the packed offset hold the y value.
        int yBits = (int) (packedOffset & 4294967295L);
        this.dragOffsetState.setValue(new Float(Float.intBitsToFloat(yBits)));
        this.dragStartTimeState.setValue(new Long(System.currentTimeMillis()));
        MentionType direction = MentionType.Vertical;
        float offsetY = Float.intBitsToFloat(yBits);
        int index = ((Number) this.indexState.getValue()).intValue();
        formatArgs[0] = offsetY;
        // The default locale is used, so a y of 12.34 prints as 12.3 where the locale uses a dot
        // as its decimal mark.
        String formatted = String.format("%.1f", Arrays.copyOf(formatArgs, 1));
        StringBuilder message = new StringBuilder("drag_start dir=");
        message.append(direction);
        message.append(" offset=");
        message.append(formatted);
        message.append(" index=");
        message.append(index);
        Log.d("PageFeed", message.toString());
        return Unit.INSTANCE;
    }
}
