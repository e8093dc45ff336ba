// Stands in for org.koin.core.component.KoinComponent (obfuscated): c() is its getKoin().
package zl;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public interface a_2 extends KoinComponent {
    Koin c();

    @Override
    default Koin getKoin() {
        return c();
    }
}
