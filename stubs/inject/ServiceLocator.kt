// Stands in for Koin's GlobalContext under the renamed name inject.ServiceLocator: current() = the global Koin.
package inject

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

object ServiceLocator {
    @JvmStatic
    fun current(): Koin = GlobalContext.get()
}
