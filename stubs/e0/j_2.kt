// Stands in for foundation's LazyGridItemScope (R8 name e0.j_2): compiled content casts the scope
// it is handed to this class, and the real scope is sealed, so this holds it (real) and
// grid.GridScope's items hands it over.
package e0

import androidx.compose.foundation.lazy.grid.LazyGridItemScope

class j_2(@JvmField val real: LazyGridItemScope) {
    override fun equals(other: Any?) = other is j_2 && other.real == real
    override fun hashCode() = real.hashCode()
}
