/*
 * Computes a scroll fraction clamped to the range 0 to 1 from two state objects, with kind chosen
 * by constructor argument order. Kind 0 divides the negated scrollState.g() by layoutInfo.g()
 * directly. Kind 1 first requires layoutInfo.g() to be positive and returns 0 otherwise.
 */
package app.profile;

import androidx.compose.runtime.o2_2;
import androidx.compose.runtime.q2_2;

import app.factory.ComposeHelpers;

import kotlin.jvm.functions.Function0;

public final class ScrollProgressLambda implements Function0 {

    public final int kind;

    public final o2_2 scrollState;

    public final q2_2 layoutInfo;

    /**
     * Passing the scroll state first selects kind 0.
     */
    public ScrollProgressLambda(o2_2 scrollState, q2_2 layoutInfo) {
        this.kind = 0;
        this.scrollState = scrollState;
        this.layoutInfo = layoutInfo;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Float.valueOf(ComposeHelpers.coerceInRangeFloat(-scrollState.g() / layoutInfo.g(), 0.0f, 1.0f));
            default:
                int totalItemsCount = layoutInfo.g();
                Integer valueOf = totalItemsCount;
				// A non-positive count becomes null so the default 0.0 is returned; a count of 0
				// gives 0.0 rather than a division by zero.
				if (valueOf <= 0) {
                    valueOf = null;
                }
                float coerceInRangeFloat = 0.0f;
				if (valueOf != null) {
                    int count = valueOf;
                    coerceInRangeFloat = ComposeHelpers.coerceInRangeFloat(-scrollState.g() / count, 0.0f, 1.0f);
                }
                return coerceInRangeFloat;
        }
    }

    /**
     * Passing layoutInfo first selects kind 1, the guarded calculation.
     */
    public ScrollProgressLambda(q2_2 layoutInfo, o2_2 scrollState) {
        this.kind = 1;
        this.layoutInfo = layoutInfo;
        this.scrollState = scrollState;
    }
}
