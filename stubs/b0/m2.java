// Stands in for foundation-layout's WindowInsetsHolder (R8 name b0.m2; internal there): x = its
// Companion (see b0.b_2).
package b0;

import androidx.compose.foundation.layout.WindowInsetsHolder;

public final class m2 {
    public static final Object x = WindowInsetsHolder.Companion;

    private m2() {
    }
}
