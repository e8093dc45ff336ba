/*
 * A no-argument callback that passes the captured tabIndex to one of two functions: stateProvider
 * when all three flags are false, otherwise optionsState.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalAction implements Function0 {
    public final boolean isFirst;
    public final boolean isSecond;
    public final boolean isThird;
    public final Function1 optionsState;
    public final int tabIndex;
    public final Function1 stateProvider;

    public ConditionalAction(boolean isFirst, boolean isSecond, boolean isThird, Function1 optionsState, int tabIndex, Function1 stateProvider) {
        this.isFirst = isFirst;
        this.isSecond = isSecond;
        this.isThird = isThird;
        this.optionsState = optionsState;
        this.tabIndex = tabIndex;
        this.stateProvider = stateProvider;
    }

    @Override
    public Object invoke() {
        Function1 callback;
        Integer index;
        // Any single true flag picks optionsState; for example isFirst false, isSecond true,
        // isThird false sends tabIndex to optionsState, and only false, false, false sends it to
        // stateProvider. The index is boxed to an Integer before the call.
        if (!this.isFirst && !this.isSecond && !this.isThird) {
            callback = this.stateProvider;
            index = this.tabIndex;
            callback.invoke(index);
        } else {
            callback = this.optionsState;
            index = this.tabIndex;
            callback.invoke(index);
        }

        return Unit.INSTANCE;
    }
}
