// Stands in for org.koin.core.context.GlobalContext (obfuscated): j() = get(), the started Koin.
package t1;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class c_2 {
    private c_2() {
    }

    public static Koin j() {
        return GlobalContext.INSTANCE.get();
    }
}
