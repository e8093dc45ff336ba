// Stands in for material3's internal BasicTooltipDefaults (R8 name b1.q_2): a = GlobalMutatorMutex.
package b1;

import androidx.compose.foundation.MutatorMutex;
import androidx.compose.material3.internal.BasicTooltipDefaults;

public final class q_2 {
    public static final MutatorMutex a = BasicTooltipDefaults.INSTANCE.getGlobalMutatorMutex();

    private q_2() {
    }
}
