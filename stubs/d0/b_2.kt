// Stands in for foundation's LazyItemScope as R8 named it (d0.b_2): the real item scope, handed on (d0.g_2 wraps it).
package d0

import androidx.compose.foundation.lazy.LazyItemScope

class b_2(@JvmField val real: LazyItemScope) : LazyItemScope by real
