package app.share5

import app.data.flow.BlockedUserManager
import m3.d_2
import app.media2.DraftCache
import org.koin.core.scope.Scope

class ServiceFactory(val variant: Int) : (Any?, Any?) -> Any? {
    // Variant 0 builds a BlockedUserManager; any other variant unwraps the holder's value.
    override fun invoke(receiver: Any?, argument: Any?): Any? {
        return when (variant) {
            0 -> {
                // The receiver must be a Koin Scope; any other type throws ClassCastException
                // here.
                val scope = receiver as Scope
                BlockedUserManager(scope.get(DraftCache::class, null, null))
            }
            else -> (argument as d_2).a
        }
    }
}
