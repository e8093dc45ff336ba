/*
 * Resumes ConceptReferenceViewModel.uploadReference: each resumption records the incoming result,
 * sets bit 31 of stateLabel, and calls uploadReference again with this continuation.
 */
package app.concept.reference;

import android.net.Uri;

import base.Result;

import continuations.ContinuationImpl;

import intrinsics.CoroutineSingletons;

public final class UriLoadContinuation extends ContinuationImpl {
    public final ConceptReferenceViewModel owner;
    public Object result;
    public int stateLabel;
    public Uri uri;


    public UriLoadContinuation(ConceptReferenceViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;


        // Flags the state machine as resumed
        this.stateLabel |= Integer.MIN_VALUE;
        Object uploadResult = this.owner.uploadReference(this);

        // The suspension marker is returned as is so the caller suspends too; any other outcome is
        // wrapped in a Result, so a label of 1 reads 0x80000001 during that call.
        if (uploadResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return uploadResult;
        }
        return new Result(uploadResult);
    }
}
