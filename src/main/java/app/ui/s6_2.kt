package app.ui

import androidx.compose.runtime.z0_2

/**
 * Activity-result callbacks R8 merged into one class (R8 name app.ui.s6_2); [kind] picks the body.
 * Kinds 28 (content) and 29 (visual media) are MediaPickerKt.rememberPickerState's: the handler a
 * request left in [result] is cleared and gets the picked Uri, or null when the user backed out.
 */
class s6_2(@JvmField val result: z0_2<Any?>, @JvmField val kind: Int) : zj.d_2<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(picked: Any?) {
        val handler = result.value as ((Any?) -> Unit)?
        result.value = null
        handler?.invoke(picked)
    }
}
