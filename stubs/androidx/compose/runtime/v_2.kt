// Stands in for androidx.compose.runtime.ComposerKt (obfuscated v_2). Field a is a static
// diagnostic setting of newer Compose runtimes (set to 1 in Video3Application) that the Compose
// 1.7 runtime used here does not have: the value is kept and changes nothing.
package androidx.compose.runtime

object v_2 {
    @JvmField
    var a: Int = 0
}
