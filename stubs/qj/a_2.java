// Stands in for kotlin.coroutines.jvm.internal.BaseContinuationImpl (R8 name qj.a_2; internal to Kotlin callers
// in the stdlib): a suspend lambda that makes its own coroutine (create).
package qj;

public abstract class a_2 extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {
    public a_2(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
