package callbacks

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * A grid's small lambdas (CropLambda 21), by [kind]: 25 is a tile's key (the item itself), 26 the
 * footer's span, the grid's whole line.
 */
class SharedLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        26 -> GridItemSpan((arg as LazyGridItemSpanScope).maxLineSpan)
        else -> arg
    }
}
