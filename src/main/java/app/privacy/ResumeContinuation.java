/*
 * Resumes PrivacyAgreementManager.confirmAgreement: invokeSuspend records the delivered result,
 * sets the sign bit of label, and calls the owner's confirmAgreement again with this continuation,
 * returning what it returns.
 */
package app.privacy;

import coroutines.Continuation;

public final class ResumeContinuation extends Continuation {
    public Object result;
    public int label;
    public final PrivacyAgreementManager owner;

    public ResumeContinuation(PrivacyAgreementManager privacyAgreementManager, Continuation continuation) {
        super(continuation);
        this.owner = privacyAgreementManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.confirmAgreement(this);
    }
}
