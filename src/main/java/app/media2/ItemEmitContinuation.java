/*
 * Holds the FilteringCollector whose emit suspended. On resumption it keeps the result, sets the
 * high bit of label to flag the re-entry, and calls emit with null and itself.
 */
package app.media2;

import app.data.flow.FilteringCollector;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class ItemEmitContinuation extends ContinuationImpl {
  public final FilteringCollector collector;
  public int label;
  public Object result;

  public ItemEmitContinuation(FilteringCollector collector, Continuation completion) {
    super(completion);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return collector.emit(null, this);
  }
}
