package inject

import app.login2.LoginRepository
import app.selroza.service.SelroZaServiceImpl
import org.koin.core.component.KoinComponent

/**
 * The app's lazy Koin lookups of ConceptDetailViewModel by kind (R8 named the group inject.LazyInstance):
 * 3 is the login repository ConceptDetailScreen reads the user id from; 4 (lazyContent) is the
 * concept service whose edit page handleEdit opens.
 */
@Suppress("UNCHECKED_CAST")
class LazyInstance<T>(private val component: KoinComponent, private val kind: Int) : () -> T {
    override fun invoke(): T = when (kind) {
        3 -> component.getKoin().get<LoginRepository>()
        4 -> component.getKoin().get<SelroZaServiceImpl>()
        else -> throw IllegalStateException("LazyInstance kind $kind is named by nothing")
    } as T
}
