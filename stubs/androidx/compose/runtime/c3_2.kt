// Stands in for androidx.compose.runtime.StaticProvidableCompositionLocal (R8 name c3_2): made
// from its default factory; a = provides. t_2.j consumes it through [real].
package androidx.compose.runtime

class c3_2(defaultFactory: () -> Any?) {
    @JvmField val real: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(defaultFactory)

    fun a(value: Any?): ProvidedValue<Any?> = real provides value
}
