/*
 * Resumption state for MediaPickerKt.loadSearchResults. The L$, Z$ and I$ fields keep its values
 * across a suspension. invokeSuspend stores the resumed result and calls the function again with
 * this object.
 */
package app.media2;

import androidx.compose.runtime.z0_2;

import app.media.picker.MediaPickerKt;

import app.share2.DraftSaveState;

import concurrency.CoroutineScope;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class ComposeCallContinuation extends ContinuationImpl {
  public z0_2 L$0;
  public DraftSaveState L$1;
  public z0_2 L$2;
  public DraftSaveState L$3;
  public z0_2 L$4;
  public CoroutineScope L$5;
  public SearchState L$6;
  public boolean Z$0;
  public boolean Z$1;
  public int I$0;
  public Object result;
  public int label;

  public ComposeCallContinuation(Continuation completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit marks the call as a resumption and keeps the lower bits of label, which
    // hold the resume point.
    this.label |= Integer.MIN_VALUE;
    // Only this continuation carries information into the call; the other arguments are null,
    // false or 0.
    return MediaPickerKt.loadSearchResults(null, null, null, null, null, null, null, false, null, false, 0, this);
  }
}
