/*
 * Boolean supplier that is true only when the float from state.g() is exactly 0.0 and the Boolean
 * held by text is true. Both mode branches compute the same thing.
 */
package app.profile;

import androidx.compose.runtime.b3_2;
import androidx.compose.runtime.o2_2;

public final class IsZeroAndFlag implements zj.a_2 {
    public final int mode;
    public final o2_2 state;
    public final b3_2 text;

    public IsZeroAndFlag(o2_2 state, b3_2 text, int mode) {
        this.mode = mode;
        this.state = state;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The comparison is exact, so 0.0001F counts as non-zero while -0.0F equals 0.0F.
                // When the float is not zero, text is never read.
                boolean flag = (this.state.g() == 0.0F) && ((Boolean) this.text.getValue()).booleanValue();
                return flag;
            default:
                boolean otherFlag = (this.state.g() == 0.0F) && ((Boolean) this.text.getValue()).booleanValue();
                return otherFlag;
        }
    }
}
