/*
 * Suspend lambda that sends a SearchAction carrying its captured query to a SearchViewModel.
 * invoke makes a fresh copy through create, with the same query, service and kind, and runs
 * invokeSuspend on it, which completes without suspending. Kinds 0 and 1 send the query
 * unconditionally. Kind 2, the one set by the three-argument constructor, skips blank queries.
 */
package app.concept3;

import app.callbacks2.TwoArgCallback;
import app.channel.SearchAction;
import app.channel.SearchViewModel;

import kotlin.ResultKt;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class QueryCoroutine extends SuspendLambda implements TwoArgCallback {
  public final String query;
  public final SearchViewModel service;
  public final int kind;

  /**
   * The parameter order is query then service, the reverse of the four-argument constructor; this
   * form always sets kind 2.
   */
  public QueryCoroutine(
      String query,
      SearchViewModel service,
      Continuation continuation
  ) {
    super(2, continuation);
    this.kind = 2;
    this.query = query;
    this.service = service;
  }

  public QueryCoroutine(
      SearchViewModel service,
      String query,
      Continuation continuation,
      int kind
  ) {
    super(2, continuation);
    this.kind = kind;
    this.service = service;
    this.query = query;
  }

  @Override
  public Object invokeSuspend(Object result) {
    CoroutineSingletons suspendCoroutineUninterceptedOrReturn = CoroutineSingletons.COROUTINE_SUSPENDED;
    Unit unit = Unit.INSTANCE;
    String query = this.query;

    switch (kind) {
      case 0: {
        // Rethrows when the resumed result is a failure; invoke passes Unit, which never throws
        // here.
        ResultKt.throwOnFailure(result);

        service.onAction(new SearchAction(query));
        return unit;
      }
      case 1: {
        ResultKt.throwOnFailure(result);

        service.onAction(new SearchAction(query));
        return unit;
      }
      default: {
        ResultKt.throwOnFailure(result);

        // isBlank is true for empty or whitespace-only text, so "  " sends nothing, while " cat "
        // is sent untrimmed as " cat ".
        if (!StringsKt.isBlank(query)) {
          service.onAction(new SearchAction(query));
        }
        return unit;
      }
    }
  }

  @Override
  public Continuation create(Object value, Continuation continuation) {
    // Kinds 0 and 1 keep their value in the copy; any other kind is rebuilt through the
    // three-argument constructor and so becomes 2, e.g. a kind of 7 copies as 2.
    switch (kind) {
      case 0: {
        String query = this.query;
        return new QueryCoroutine(service, query, continuation, 0);
      }
      case 1: {
        String query = this.query;
        return new QueryCoroutine(service, query, continuation, 1);
      }
      default: {
        return new QueryCoroutine(this.query, service, continuation);
      }
    }
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    CoroutineScope scope;
    Continuation continuation;

    switch (kind) {
      case 0: {
        scope = (CoroutineScope) p1;
        continuation = (Continuation) p2;

        // Unit is the initial result, so throwOnFailure passes and the action is sent before
        // invoke returns.
        return ((QueryCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
      }
      case 1: {
        scope = (CoroutineScope) p1;
        continuation = (Continuation) p2;

        return ((QueryCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
      }
      default: {
        scope = (CoroutineScope) p1;
        continuation = (Continuation) p2;

        return ((QueryCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
      }
    }
  }
}
