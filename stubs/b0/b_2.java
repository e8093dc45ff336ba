// Stands in for foundation-layout's WindowInsetsHolder.Companion (R8 name b0.b_2; the holder is
// internal there, reached here in its compiled form): e(composer) = current(), wrapped: c = its ime
// insets, whose e() = the insets now applied (f4.l0_2.Insets, d = bottom).
package b0;

import androidx.compose.foundation.layout.AndroidWindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.t_2;

public final class b_2 {
    private b_2() {
    }

    public static Holder e(t_2 composer) {
        WindowInsetsHolder real = WindowInsetsHolder.Companion.current(composer.real, 0);
        composer.sync();
        return new Holder(real);
    }

    public static final class Holder {
        public final Insets c;

        Holder(WindowInsetsHolder real) {
            this.c = new Insets(real.getIme());
        }
    }

    public static final class Insets {
        private final AndroidWindowInsets real;

        Insets(AndroidWindowInsets real) {
            this.real = real;
        }

        public f4.l0_2.Insets e() {
            return new f4.l0_2.Insets(real.getInsets$foundation_layout_release());
        }
    }
}
