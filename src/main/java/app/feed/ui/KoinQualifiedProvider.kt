/*
 * Resolves a qualified instance from Koin's global context each time it is called. Kinds 0 and 5
 * look up ToggleRepository; every other kind, including the else branch, looks up CounterStore.
 * All lookups use the stored qualifier and no parameters. The koinComponent argument is neither
 * stored nor read, and no result is cached here.
 */
package app.feed.ui

import app.counter.CounterStore
import app.toggle.ToggleRepository
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.Qualifier

/**
 * 按 [kind] 从 Koin 全局容器中解析带 [qualifier] 的服务实例。
 */
class KoinQualifiedProvider(
    koinComponent: KoinComponent,
    private val qualifier: Qualifier,
    private val kind: Int,
) : () -> Any? {

    /**
     * GlobalContext.get() fails if Koin has not been started, so this may be called only after
     * startup; the result is still Any? and the caller must cast it.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> GlobalContext.get().get(
                ToggleRepository::class,
                qualifier,
                null
            )

            1 -> GlobalContext.get().get(
                CounterStore::class,
                qualifier,
                null
            )

            2 -> GlobalContext.get().get(
                CounterStore::class,
                qualifier,
                null
            )

            3 -> GlobalContext.get().get(
                CounterStore::class,
                qualifier,
                null
            )

            4 -> GlobalContext.get().get(
                CounterStore::class,
                qualifier,
                null
            )

            5 -> GlobalContext.get().get(
                ToggleRepository::class,
                qualifier,
                null
            )

            6 -> GlobalContext.get().get(
                CounterStore::class,
                qualifier,
                null
            )

            7 -> GlobalContext.get().get(
                CounterStore::class,
                qualifier,
                null
            )

            8 -> GlobalContext.get().get(
                CounterStore::class,
                qualifier,
                null
            )

            9 -> GlobalContext.get().get(
                CounterStore::class,
                qualifier,
                null
            )

            else -> GlobalContext.get().get(CounterStore::class, qualifier, null)
        }
    }
}
