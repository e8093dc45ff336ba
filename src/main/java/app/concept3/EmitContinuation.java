/*
 * Continuation for MappingCollector.emit. invokeSuspend keeps the value it is given in result,
 * sets the top bit of label, and calls emit again with null and this continuation, returning
 * whatever emit returns.
 */
package app.concept3;

import app.home.ui.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final MappingCollector collector;

    public EmitContinuation(MappingCollector collector, Continuation continuation) {

        super(continuation);

        this.collector = collector;

    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        // marks the continuation as resumed for the suspending call
        label |= 0x80000000;

        return collector.emit(null, this);

    }
}
