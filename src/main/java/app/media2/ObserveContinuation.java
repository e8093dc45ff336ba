/*
 * Resumption state for AvatarLoader.reload. invokeSuspend stores the result, sets the sign bit of
 * label and re-enters reload with this continuation.
 */
package app.media2;

import continuations.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
  public final AvatarLoader loader;
  public int label;
  public Object result;

  public ObserveContinuation(AvatarLoader loader, ContinuationImpl completion) {
    super(completion);
    this.loader = loader;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return loader.reload(this);
  }
}
