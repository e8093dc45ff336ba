/*
 * Suspend lambda that starts a refresh for a RecommendRepository. When invoked with a
 * CoroutineScope and a Continuation, it builds a fresh copy through create and runs invokeSuspend
 * on it. That call launches a RecommendRefreshLambda in owner.scope, not in the scope passed to
 * invoke.
 */
package app.concept3;

import app.callbacks2.TwoArgCallback;
import app.concept5.RecommendRefreshLambda;
import app.concept5.RecommendRepository;

import kotlin.ResultKt;

import kotlin.Unit;

import coroutines.BuildersKt2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LaunchCoroutine extends SuspendLambda implements TwoArgCallback {
  public final RecommendRepository owner;
  public final int kind;

  public LaunchCoroutine(RecommendRepository owner, Continuation continuation, int kind) {
    super(2, continuation);
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public Object invokeSuspend(Object result) {
    CoroutineSingletons suspendCoroutineUninterceptedOrReturn = CoroutineSingletons.COROUTINE_SUSPENDED;
    Unit unit = Unit.INSTANCE;

    switch (kind) {
      case 0: {
        // Rethrows if the resumed result holds a failure; otherwise the value is not used.
        ResultKt.throwOnFailure(result);

        // Returns Unit right after the launch, so this lambda never returns COROUTINE_SUSPENDED
        // and does not wait for the refresh.
        BuildersKt2.launch(owner.scope, null, new RecommendRefreshLambda(owner, null, 0), 3);
        return unit;
      }
      default: {
        ResultKt.throwOnFailure(result);

        BuildersKt2.launch(owner.scope, null, new RecommendRefreshLambda(owner, null, 0), 3);
        return unit;
      }
    }
  }

  @Override
  public Continuation create(Object value, Continuation continuation) {
    // Copies keep the owner; kind 0 stays 0 and any other kind becomes 1, which invokeSuspend
    // treats the same way.
    switch (kind) {
      case 0: {
        return new LaunchCoroutine(owner, continuation, 0);
      }
      default: {
        return new LaunchCoroutine(owner, continuation, 1);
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

        // The copy from create receives the continuation, and Unit is passed as the initial
        // result, so throwOnFailure lets it through.
        return ((LaunchCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
      }
      default: {
        scope = (CoroutineScope) p1;
        continuation = (Continuation) p2;

        return ((LaunchCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
      }
    }
  }
}
