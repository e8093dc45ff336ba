// Stands in for androidx.compose.runtime.ProvidableCompositionLocal (R8 name n1_2) as a parameter
// type: a = provides(value).
package androidx.compose.runtime

interface n1_2 {
    fun a(value: Any?): ProvidedValue<*>
}
