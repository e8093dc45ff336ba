// Stands in for the runtime's top-level functions as R8 merged them (R8 name u_2):
// M = updateChangedFlags, J/x = Updater.set, F = Updater.init, j = SideEffect,
// f = LaunchedEffect, a = CompositionLocalProvider.
package androidx.compose.runtime

import composebridge.Compiled

object u_2 {
    @JvmStatic
    fun M(flags: Int): Int = Compiled.updateChangedFlags(flags)

    @JvmStatic
    fun J(composer: t_2, value: Any?, setter: Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        Updater<Any?>(composer.real).set(value, setter as Any?.(Any?) -> Unit)
        composer.sync()
    }

    @JvmStatic
    fun x(composer: t_2, hash: Int, setter: Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        Updater<Any?>(composer.real).set(hash, setter as Any?.(Int) -> Unit)
        composer.sync()
    }

    @JvmStatic
    fun F(composer: t_2, block: Function1<*, *>) {
        @Suppress("UNCHECKED_CAST")
        Updater<Any?>(composer.real).init(block as Any?.() -> Unit)
        composer.sync()
    }

    @JvmStatic
    fun j(effect: () -> Unit, composer: t_2) {
        Compiled.sideEffect(effect, composer.real)
        composer.sync()
    }

    @JvmStatic
    fun f(composer: t_2, key: Any?, block: Any) {
        Compiled.launchedEffect(key, block, composer.real)
        composer.sync()
    }

    @JvmStatic
    fun a(value: ProvidedValue<*>, content: Any, composer: t_2, changed: Int) {
        Compiled.compositionLocalProvider(value, content, composer.real, changed)
        composer.sync()
    }
}
