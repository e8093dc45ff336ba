/*
 * Holds one ReqFreqLimiter, passed in at construction and never replaced.
 */
package callback;

public final class CallbackHolder {

    public final ReqFreqLimiter limiter;

    public CallbackHolder(ReqFreqLimiter reqFreqLimiter) {
        this.limiter = reqFreqLimiter;
    }
}
