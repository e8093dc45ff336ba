/*
 * Float supplier that returns the Number held by length plus mask.g(); both mode branches compute
 * the same sum, e.g. 12.5 and 4 give 16.5. A value in length that is not a Number fails the cast.
 */
package app.profile;

import androidx.compose.runtime.b3_2;
import androidx.compose.runtime.q2_2;

public final class SumFloatValue implements zj.a_2 {
    public final int mode;
    public final b3_2 length;
    public final q2_2 mask;

    public SumFloatValue(b3_2 length, q2_2 mask, int mode) {
        this.mode = mode;
        this.length = length;
        this.mask = mask;
    }


    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                float sum = ((Number) this.length.getValue()).floatValue() + this.mask.g();
                return sum;
            default:
                float total = ((Number) this.length.getValue()).floatValue() + this.mask.g();
                return total;
        }
    }
}
