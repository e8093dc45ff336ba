/*
 * Resumes PrivacyAgreementManager.syncAgreement: invokeSuspend records the delivered result, sets
 * the sign bit of label, and calls syncAgreement again with false and this continuation, returning
 * what it returns.
 */
package app.privacy;

import coroutines.Continuation;

public final class StartContinuation extends Continuation {
    public Object result;
    public int label;
    public final PrivacyAgreementManager owner;

    public StartContinuation(PrivacyAgreementManager privacyAgreementManager, Continuation continuation) {
        super(continuation);
        this.owner = privacyAgreementManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncAgreement(false, this);
    }
}
