package app.profile;

import androidx.compose.runtime.o2_2;
import androidx.compose.runtime.q2_2;

/**
 * Float supplier that returns the larger of first.g() and a sum of the stored values. Mode 0
 * includes first in the sum: with first 10, second 5 and third 8 it returns max(10, 23) = 23. Any
 * other mode leaves first out and returns max(10, 13) = 13. In both modes the result is never
 * below first.
 */
public final class MaxExtentCalc implements zj.a_2 {
    public final int mode;
    public final o2_2 first;
    public final q2_2 second;
    public final o2_2 third;

    public MaxExtentCalc(o2_2 first, q2_2 second, o2_2 third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                o2_2 base = this.first;
                return Float.valueOf(Math.max(base.g(), base.g() + this.second.g() + this.third.g()));
            default:
                return Float.valueOf(Math.max(this.first.g(), this.second.g() + this.third.g()));
        }
    }
}
