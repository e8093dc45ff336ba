/*
 * Carries the result and label for PushNotificationService.uploadCachedRegistrationId across a
 * suspension, and re-enters that method when resumed.
 */
package app.serialization;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PushNotificationService owner;

    public ResultContinuation(PushNotificationService pushNotificationService, ContinuationImpl completion) {
        super(completion);
        this.owner = pushNotificationService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flagging label with the sign bit marks the call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadCachedRegistrationId(this);
    }
}
