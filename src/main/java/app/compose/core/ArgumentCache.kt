/*
 * Keeps arbitrary values in a shared map under increasing integer ids, so a value can be handed on
 * as an id. Each store also schedules an ExpiryTask that removes the entry after a delay unless
 * its retained flag was set first.
 */
package app.compose.core

import app.ui4.MessageUi
import handlers.ExceptionHandlerElement
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class ArgumentCache : KoinComponent {
    override fun getKoin(): Koin = MessageUi.getKoin()

    companion object {
        // incrementAndGet runs before the id is used, so the first id is 1 and no store call
        // returns 0.
        @JvmField val idCounter = AtomicInteger(0)
        @JvmField val entries = ConcurrentHashMap<Int, CacheEntry>()
        val repository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, RepositoryResolver())

        fun store(value: Any): Int {
            val incrementAndGet = idCounter.incrementAndGet()
            entries[incrementAndGet] = CacheEntry(value)
            val holder = repository.value
            val mainContext: CoroutineContext? = Dispatchers.Main
            val expiryTask = ExpiryTask(incrementAndGet)
            holder.scope.launch((mainContext ?: holder.context) + ExceptionHandlerElement(CoroutineExceptionHandler.Key, 2)) {
                expiryTask.run()
            }
            return incrementAndGet
        }
    }
}
