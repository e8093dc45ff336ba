// Stands in for androidx.compose.runtime.DynamicProvidableCompositionLocal (R8 name d0_2): made from its
// default factory. t_2.j consumes it through [real].
package androidx.compose.runtime

class d0_2<T>(defaultFactory: () -> Any?) {
    @Suppress("UNCHECKED_CAST")
    @JvmField val real: ProvidableCompositionLocal<T> = compositionLocalOf { defaultFactory() as T }
}
