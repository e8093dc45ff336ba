// Stands in for androidx.compose.ui.draw.CacheDrawScope (R8 name v1.d_2), wrapping the real one: a
// Density as it is; a = its cache parameters (layout direction, density, size).
package v1

import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.unit.Density

class d_2(@JvmField val real: CacheDrawScope) : Density by real {
    @JvmField val a: BuildDrawCacheParams = object : BuildDrawCacheParams {
        override val size get() = real.size
        override val layoutDirection get() = real.layoutDirection
        override val density: Density get() = real
    }
}
