// Stands in for androidx.compose.ui.text.style.TextDecoration (R8 name m3.l_2): a = mask.
package m3

import androidx.compose.ui.text.style.TextDecoration

typealias l_2 = TextDecoration

val TextDecoration.a: Int get() = mask
