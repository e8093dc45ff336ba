package comment

import app.config.NetworkService
import app.contributor.MainViewModel

/**
 * The lazy initializers of the view models' injected services, chosen by kind. Kind 9 is
 * MainViewModel's store, the NetworkService from its Koin container.
 */
class LazyInitializer(private val owner: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        9 -> (owner as MainViewModel).getContext().get<NetworkService>(NetworkService::class, null, null)
        else -> throw IllegalArgumentException("LazyInitializer kind $kind")
    }
}
