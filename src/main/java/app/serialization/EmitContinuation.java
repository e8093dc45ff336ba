/*
 * Suspension state for PushNotificationService.uploadRegistrationId, holding a name, a value, the
 * last result and a label. Resuming re-enters that method with this object.
 */
package app.serialization;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public String name;
    public String value;
    public Object result;
    public int label;
    public final PushNotificationService owner;

    public EmitContinuation(PushNotificationService pushNotificationService, ContinuationImpl continuation) {
        super(continuation);
        this.owner = pushNotificationService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label tells the callee this is a resume, not a new call.
        this.label |= Integer.MIN_VALUE;
        return owner.uploadRegistrationId(null, this);
    }
}
