package app.config;

import kotlinx.serialization.KSerializer;

/**
 * Keeps the progress of NetworkService.execute across a suspension, and on resume stores the
 * incoming value and re-enters execute with itself as the continuation.
 */
public final class ResumeState extends qj.c_2 {
    public NetworkService owner;
    public KSerializer serializer;
    public int index;
    public Object result;
    public int state;
    public final NetworkService outer;

    public ResumeState(NetworkService outer, oj.c_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is ORed in, so any lower bits of state that were set before the
        // suspension stay intact.
        this.state |= Integer.MIN_VALUE;
        return this.outer.execute(null, this);
    }
}
