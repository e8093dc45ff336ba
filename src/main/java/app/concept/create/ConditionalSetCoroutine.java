/*
 * A coroutine body that applies a starting zoom only when the view has not yet been moved. It
 * reads three float states: scale and two offsets. invoke builds a fresh copy through create, runs
 * invokeSuspend at once and returns Unit. invokeSuspend never returns the suspended marker, so the
 * work is finished when invoke returns.
 */
package app.concept.create;

import androidx.compose.runtime.o2_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ConditionalSetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final float amount;
  public final o2_2 scale;
  public final o2_2 offsetX;
  public final o2_2 offsetY;

  public ConditionalSetCoroutine(float amount, o2_2 scale, o2_2 offsetX, o2_2 offsetY, Continuation completion) {
    super(2, completion);
    this.amount = amount;
    this.scale = scale;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }

  @Override
  public Continuation create(Object receiver, Continuation completion) {
    // create copies the captured amount and state holders into a new instance, so each run starts
    // from the values given at construction.
    return new ConditionalSetCoroutine(amount, scale, offsetX, offsetY, completion);
  }

  @Override
  public Object invoke(Object scope, Object continuation) {
    ConditionalSetCoroutine coroutine = (ConditionalSetCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
    Unit result = Unit.INSTANCE;
    // The value returned by invokeSuspend is dropped. It is always Unit.INSTANCE, so returning
    // Unit here loses nothing.
    coroutine.invokeSuspend(result);
    return result;
  }

  @Override
  public Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    dm.a_2.T(result);
    float amount = this.amount;
    // Only apply the initial scale while the view is still untouched
    if (amount > 0.0F) {
      o2_2 scaleState = scale;
      // The checks use exact float equality. For example, with amount 2.0, scale 1.0 and both
      // offsets 0.0, the scale becomes 2.0. If offsetX is 0.5, nothing changes. An amount of 0 or
      // less skips the check entirely.
      if (scaleState.g() == 1.0F && offsetX.g() == 0.0F && offsetY.g() == 0.0F) {
        scaleState.h(amount);
      }
    }
    return Unit.INSTANCE;
  }
}
