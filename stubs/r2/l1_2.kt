// Stands in for compose-ui's InfiniteAnimationPolicy companion (R8 name r2.l1_2): a = its context key.
package r2

import androidx.compose.ui.platform.InfiniteAnimationPolicy

object l1_2 {
    @JvmField
    val a: InfiniteAnimationPolicy.Key = InfiniteAnimationPolicy.Key
}
