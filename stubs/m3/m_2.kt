// Stands in for androidx.compose.ui.text.style.TextDirection (R8 name m3.m_2): a = its value
// (internal in ui-text, read through the compiled unbox).
package m3

import androidx.compose.ui.text.style.TextDirection

typealias m_2 = TextDirection

val TextDirection.a: Int get() = TextDirection::class.java.getMethod("unbox-impl").invoke(this as Any) as Int
