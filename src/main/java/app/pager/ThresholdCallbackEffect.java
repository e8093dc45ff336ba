/*
 * Forwards a float value, paired with the current index, to a two-argument callback as a
 * suspend-lambda effect. invoke builds a fresh copy holding the callback, the index state and the
 * given continuation, stores the value on it and runs its body directly, returning Unit. The body
 * never suspends.
 */
package app.pager;

import androidx.compose.runtime.z0_2;

import app.callbacks2.ThreeArgCallback;
import app.callbacks2.TwoArgCallback;

import concurrent.CoroutineScope;

import continuation.Continuation;

import coroutine.SuspendLambda;

import dm.ComposeHelpers;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class ThresholdCallbackEffect extends SuspendLambda implements ThreeArgCallback {

    public final z0_2 indexState;

    public final TwoArgCallback callback;

    public float value;

    public ThresholdCallbackEffect(TwoArgCallback twoArgCallback, z0_2 indexState, Continuation continuation) {
        super(3, continuation);
        this.callback = twoArgCallback;
        this.indexState = indexState;
    }

    @Override // app.callbacks2.ThreeArgCallback
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        float floatValue = ((Number) obj2).floatValue();
        Continuation continuation = (Continuation) obj3;
        // Making a new instance per call leaves this one's value untouched, so the same object can
        // be invoked again.
        ThresholdCallbackEffect thresholdCallbackEffect = new ThresholdCallbackEffect(this.callback, this.indexState, continuation);
        thresholdCallbackEffect.value = floatValue;
        Unit unit = Unit.INSTANCE;
        thresholdCallbackEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        float currentValue = this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeHelpers.throwOnFailure(obj);
        // The index is read when the body runs, not when the effect was created.
        this.callback.invoke(new Float(currentValue), new Integer(((Number) this.indexState.getValue()).intValue()));
        return Unit.INSTANCE;
    }
}
