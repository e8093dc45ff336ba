/*
 * Shows one login-outcome toast as a coroutine body, picking its text by kind. create copies the
 * owner into a fresh instance for a completion, and invoke runs it at once and returns Unit.
 * invokeSuspend reads a Context from the owner's wbCache Lazy and shows a short toast without
 * suspending.
 */
package app.login;

import android.content.Context;
import android.widget.Toast;


import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoginToastAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0: login succeeded, 1: login failed, otherwise: one-tap login failed
    public final int kind;
    /**
     * Source of the Context: its wbCache field is read as a kotlin Lazy whose value is cast to
     * Context.
     */
    public final LoginServiceImpl owner;

    public LoginToastAction(LoginServiceImpl owner, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Values other than 0 and 1 all become 2, which invokeSuspend handles in its default
        // branch.
        switch (kind) {
            case 0:
                return new LoginToastAction(owner, completion, 0);
            case 1:
                return new LoginToastAction(owner, completion, 1);
            default:
                return new LoginToastAction(owner, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) value;
        Continuation completion = (Continuation) value1;
        switch (kind) {
            case 0: {
                LoginToastAction action = (LoginToastAction) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                // The result of invokeSuspend is dropped; callers always get Unit back.
                action.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                LoginToastAction action = (LoginToastAction) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            default: {
                LoginToastAction action = (LoginToastAction) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * The branches differ only in the toast text, and each returns Unit without suspending.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        LoginServiceImpl service = owner;
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value is a failed Result, so the toast is shown only
                // after a successful resume.
                ResultKt.throwOnFailure(value);
                // Reading the Lazy creates its value on first use; a value that is not a Context
                // throws ClassCastException.
                Context context = (Context) ((Lazy) service.wbCache).getValue();
                // Duration 0 equals Toast.LENGTH_SHORT.
                Toast.makeText(context, "登录成功", 0).show();
                return unit;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(value);
                Context context = (Context) ((Lazy) service.wbCache).getValue();
                Toast.makeText(context, "登录失败，请重试", 0).show();
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(value);
                Context context = (Context) ((Lazy) service.wbCache).getValue();
                Toast.makeText(context, "一键登录失败，请使用验证码登录", 0).show();
                return unit;
            }
        }
    }
}
