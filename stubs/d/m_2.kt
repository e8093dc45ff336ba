// Stands in for androidx.activity.result.ActivityResultLauncher (R8 name d.m_2), wrapping the real
// one: a = launch(input).
package d

import androidx.activity.result.ActivityResultLauncher

class m_2(@JvmField val real: ActivityResultLauncher<*>) {
    @Suppress("UNCHECKED_CAST")
    fun a(input: Any?) = (real as ActivityResultLauncher<Any?>).launch(input)
}
