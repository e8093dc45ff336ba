/*
 * Continuation used by FollowConceptViewModel.load. When resumed, it stores the result, sets the
 * sign bit of flags and calls load again, passing itself.
 */
package app.compose;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
  public java.lang.Object result;
  public int flags;
  public final FollowConceptViewModel owner;

  public SuspendingContinuation(final FollowConceptViewModel owner, final ContinuationImpl
      continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final java.lang.Object invokeSuspend(final java.lang.Object result) {
    this.result = result;
    // load receives this continuation with the sign bit of flags set. Null and 0 fill its other
    // parameters.
    this.flags |= Integer.MIN_VALUE;
    return FollowConceptViewModel.load(this.owner, null, 0, null, this);
  }
}
