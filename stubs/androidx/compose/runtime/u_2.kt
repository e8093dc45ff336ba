// Stands in for the runtime's top-level functions as R8 merged them (R8 name u_2):
// M = updateChangedFlags, J/x = Updater.set, F = Updater.init, j = SideEffect,
// f/h/g/i = LaunchedEffect with 1/2/3/n keys, d/c = DisposableEffect with 1/2 keys,
// a = CompositionLocalProvider, D = mutableStateOf, C = mutableStateOf(value, policy), A = mutableIntStateOf, t = derivedStateOf,
// n = collectAsState, H = rememberUpdatedState, q = rememberCoroutineScope's scope (the caller remembers it in its own slot), E = the value of a
// local in a CompositionLocalMap, K = snapshotFlow, w = the context's monotonicFrameClock. States come wrapped (StateRefs.kt).
package androidx.compose.runtime

import composebridge.Compiled

object u_2 {
    @JvmStatic
    @OptIn(ExperimentalComposeApi::class)
    fun w(context: kotlin.coroutines.CoroutineContext): MonotonicFrameClockRef = MonotonicFrameClockRef(context.monotonicFrameClock)

    @JvmStatic
    fun M(flags: Int): Int = Compiled.updateChangedFlags(flags)

    @JvmStatic
    fun J(composer: t_2, value: Any?, setter: Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        Updater<Any?>(composer.real).set(if (value is k1_2) value.real else value, setter as Any?.(Any?) -> Unit)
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

    @JvmStatic
    fun h(key1: Any?, key2: Any?, block: Any, composer: t_2) {
        Compiled.launchedEffect(key1, key2, block, composer.real)
        composer.sync()
    }

    @JvmStatic
    fun g(key1: Any?, key2: Any?, key3: Any?, block: Any, composer: t_2) {
        Compiled.launchedEffect(key1, key2, key3, block, composer.real)
        composer.sync()
    }

    @JvmStatic
    fun i(keys: Array<Any?>, block: Any, composer: t_2) {
        Compiled.launchedEffect(keys, block, composer.real)
        composer.sync()
    }

    /** The slot writer's step before a remembered value at [index] is forgotten (runtime internal); plain. */
    @JvmStatic
    fun I(writer: k2_2, index: Int, value: Any?) {
    }

    @JvmStatic
    fun d(key: Any?, effect: Any, composer: t_2) {
        Compiled.disposableEffect(key, effect, composer.real)
        composer.sync()
    }

    @JvmStatic
    fun c(key1: Any?, key2: Any?, effect: Any, composer: t_2) {
        Compiled.disposableEffect(key1, key2, effect, composer.real)
        composer.sync()
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun C(value: Any?, policy: Any?): t2<Any?> = MutableStateRef(mutableStateOf(value, policy as SnapshotMutationPolicy<Any?>))

    @JvmStatic
    fun D(value: Any?): t2<Any?> = MutableStateRef(mutableStateOf(value))

    @JvmStatic
    fun A(value: Int): q2_2 = IntStateRef(mutableIntStateOf(value))

    @JvmStatic
    fun t(calculation: () -> Any?): b3_2<Any?> = StateRef(derivedStateOf(calculation))

    @JvmStatic
    fun n(flow: kotlinx.coroutines.flow.StateFlow<*>, composer: t_2, changed: Int): b3_2<Any?> {
        @Suppress("UNCHECKED_CAST")
        val state = Compiled.collectAsState(flow, composer.real) as State<Any?>
        composer.sync()
        return StateRef(state)
    }

    @JvmStatic
    fun H(value: Any?, composer: t_2): b3_2<Any?> {
        @Suppress("UNCHECKED_CAST")
        val state = Compiled.rememberUpdatedState(value, composer.real) as State<Any?>
        composer.sync()
        return StateRef(state)
    }

    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun q(composer: t_2): kotlinx.coroutines.CoroutineScope = CompositionScope(composer.real.applyCoroutineContext)

    /** The scope q makes: kept by the caller's slot, cancelled when the composition forgets the slot. */
    private class CompositionScope(context: kotlin.coroutines.CoroutineContext) : kotlinx.coroutines.CoroutineScope, RememberObserver {
        override val coroutineContext = context + kotlinx.coroutines.Job(context[kotlinx.coroutines.Job])
        override fun onRemembered() {}
        override fun onForgotten() { coroutineContext[kotlinx.coroutines.Job]?.cancel() }
        override fun onAbandoned() { coroutineContext[kotlinx.coroutines.Job]?.cancel() }
    }

    @JvmStatic
    fun E(locals: k1_2, local: Any): Any? = locals.real[if (local is c3_2) local.real else local as CompositionLocal<*>]

    @JvmStatic
    fun K(block: () -> Any?): kotlinx.coroutines.flow.Flow<Any?> = snapshotFlow(block)
}
