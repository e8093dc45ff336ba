/*
 * Runs the wrapped $action and adapts the result according to $switch. Cases 0 and 1 return TRUE,
 * case 2 clamps a numeric result, case 4 returns the action's List or an empty list, and every
 * other case returns Unit. Only cases 6 and 9 accept a null action.
 */
package app.ui;

import app.callbacks2.ZeroArgCallback;
import app.lambda.EmptyList;
import kotlin.Unit;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class WrappedAction implements ZeroArgCallback {
    /**
     * Values 0 to 28 each have their own case; any other value reaches the default, which also
     * returns Unit.
     */
    public final int $switch;
    /**
     * May be null only when $switch is 6 or 9; the other cases call it directly and throw
     * NullPointerException on null.
     */
    public final ZeroArgCallback $action;

    public WrappedAction(int i, ZeroArgCallback zeroArgCallback) {
        this.$switch = i;
        this.$action = zeroArgCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.$switch) {
            case 0:
                this.$action.invoke();
                // The action's result is dropped, and TRUE is returned whatever it was.
                return Boolean.TRUE;
            case 1:
                this.$action.invoke();
                return Boolean.TRUE;
            case 2:
                // Clamps the wrapped value into [0, 1].
                float floatValue = ((Number) this.$action.invoke()).floatValue();
                // For example, -0.3 becomes 0.0, 1.7 becomes 1.0 and 0.4 is kept; NaN fails both
                // comparisons and comes back as NaN.
                if (floatValue < 0.0f) {
                    floatValue = 0.0f;
                }
                // Returned as a boxed Float; a result that is not a Number fails the cast above
                // with ClassCastException.
                return floatValue > 1.0f ? 1.0f : floatValue;
            case 3:
                this.$action.invoke();
                // The action's result is dropped, and only Unit is returned.
                return Unit.INSTANCE;
            case 4:
                ZeroArgCallback action = this.$action;
                List list;
                try {
                    // Never runs; lets the checked exception be caught below.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // A null result passes the cast and is returned as null.
                    list = (List) action.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    // Returns the shared EmptyList.INSTANCE rather than a new list.
                    list = EmptyList.INSTANCE;
                }
                return list;
            case 5:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 6:
                ZeroArgCallback zeroArgCallback = this.$action;
                // A null action is skipped, and Unit is still returned.
                if (zeroArgCallback != null) {
                    zeroArgCallback.invoke();
                }
                return Unit.INSTANCE;
            case 7:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 9:
                ZeroArgCallback zeroArgCallback2 = this.$action;
                if (zeroArgCallback2 != null) {
                    zeroArgCallback2.invoke();
                }
                return Unit.INSTANCE;
            case 10:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 23:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 24:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 25:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 26:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 27:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 28:
                this.$action.invoke();
                return Unit.INSTANCE;
            // Unknown $switch values still run the action.
            default:
                this.$action.invoke();
                return Unit.INSTANCE;
        }
    }
}
