/*
 * Suspend lambda that takes a MutablePreferences and stores the captured interval as a Long under
 * a PreferenceKey made from the captured device id. invoke builds a fresh instance through create,
 * which copies the captured values and puts the preferences in L$0, and then runs its body at
 * once.
 */
package app.media2;

import app.callbacks2.TwoArgCallback;

import continuations.SuspendLambda;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import preferences.MutablePreferences;
import preferences.PreferenceKey;

import results.ResultHelpers;

import kotlin.Unit;

public final class ReportingLambda extends SuspendLambda implements TwoArgCallback {
    public final /* synthetic */ String $deviceId;
    public final /* synthetic */ long $interval;
    public /* synthetic */ Object L$0;

    public ReportingLambda(String deviceId, long interval, Continuation continuation) {
        super(2, continuation);
        this.$deviceId = deviceId;
        this.$interval = interval;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ReportingLambda reportingLambda = new ReportingLambda(this.$deviceId, this.$interval, continuation);
        reportingLambda.L$0 = value;
        return reportingLambda;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        ReportingLambda reportingLambda = (ReportingLambda) create((MutablePreferences) prefs, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so its return value is dropped and invoke always
        // answers Unit.
        reportingLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences prefs = (MutablePreferences) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when result holds a failure, before anything is written to the preferences.
        ResultHelpers.throwOnFailure(result);
        prefs.set(new PreferenceKey(this.$deviceId), new Long(this.$interval));
        return Unit.INSTANCE;
    }
}
