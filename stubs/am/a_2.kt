// Stands in for org.koin.core.context.GlobalContext's holder (obfuscated am.a_2): b = the started
// Koin, null before startKoin.
package am

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

object a_2 {
    @JvmStatic
    val b: Koin? get() = GlobalContext.getOrNull()
}
