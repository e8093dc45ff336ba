/*
 * Resumption state for MediaAccessChecker.ensureMediaAccess. A Context, a String array, a Job and
 * two longs are kept in the L$ fields across suspensions. invokeSuspend records the result, sets
 * the sign bit of label and calls ensureMediaAccess again.
 */
package app.media2;

import android.content.Context;

import concurrency.Job;

import continuations.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
  public Context L$0;
  public String[] L$1;
  public Job L$2;
  public long L$3;
  public long L$4;
  public int label;
  public Object result;
  public final MediaAccessChecker mediaAccessChecker;

  public LoadContinuation(MediaAccessChecker mediaAccessChecker, ContinuationImpl completion) {
    super(completion);
    this.mediaAccessChecker = mediaAccessChecker;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return mediaAccessChecker.ensureMediaAccess(this);
  }
}
