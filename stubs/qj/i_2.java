// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda (obfuscated): the base of a suspend
// lambda's state machine; create and context are redeclared so Kotlin callers see them.
package qj;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    @SuppressWarnings("unchecked")
    public i_2(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return super.create(value, completion);
    }

    @Override
    public CoroutineContext getContext() {
        return super.getContext();
    }
}
