// Stands in for androidx.compose.ui.window.SecureFlagPolicy (R8 name r3.a0_2) where Java code names
// its constants: Inherit.
package r3;

import androidx.compose.ui.window.SecureFlagPolicy;

public final class a0_2 {
    public static final SecureFlagPolicy Inherit = SecureFlagPolicy.Inherit;

    private a0_2() {
    }
}
