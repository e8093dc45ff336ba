/*
 * Resumption state for VectorIcons.copyChannelToSink. owner and owner2 keep a StateOwner and a
 * SecondaryOwner across a suspension. invokeSuspend stores the result, sets the sign bit of label
 * and calls copyChannelToSink again with this continuation.
 */
package coroutine;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import app.ui.vector.VectorIcons;

import ownership.StateOwner;

import secondary.SecondaryOwner;

public final class StateMachineContinuation extends ContinuationImpl {
    public SecondaryOwner owner2;
    public StateOwner owner;
    public int label;
    public Object result;

    public StateMachineContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return VectorIcons.copyChannelToSink(null, this);
    }
}
