/*
 * Continuation state for ProfileEditViewModel.saveField. It keeps the current step, the field and
 * the label across suspensions. Each resume stores the result and re-enters saveField with a null
 * field and this object.
 */
package app.profile2;

import continuations.Continuation;

import coroutineimpl.ContinuationBase;

public final class ProfileSaveContinuation extends ContinuationBase {
    public ProfileEditData currentStep;
    public ProfileField currentField;
    public int label;
    public Object result;
    public final ProfileEditViewModel owner;

    public ProfileSaveContinuation(ProfileEditViewModel profileEditViewModel, Continuation continuation) {
        super(continuation);
        this.owner = profileEditViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is ORed in on every resume, before re-entering. For example, label 1
        // becomes -2147483647, and the low bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveField(null, this);
    }
}
