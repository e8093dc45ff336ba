// Stands in for androidx.compose.runtime.saveable.Saver (R8 name o1.j_2): a Saver whose s(scope, value)
// is its save.
package o1

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

interface j_2 : Saver<Any?, Any> {
    fun s(scope: SaverScope, value: Any?): Any? = scope.save(value)
}
