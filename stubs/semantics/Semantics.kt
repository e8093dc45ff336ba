// Stands in for androidx.compose.ui.semantics under the renamed package semantics: ViewConfig =
// ProgressBarRangeInfo, SemanticsKeys.progressRange = SemanticsProperties.ProgressBarRangeInfo, MutableValue =
// the semantics receiver that put(key, value) sets a property on.
package semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsProperties

typealias ViewConfig = androidx.compose.ui.semantics.ProgressBarRangeInfo

object SemanticsKeys {
    @JvmField
    val progressRange = SemanticsProperties.ProgressBarRangeInfo
}

class MutableValue(@JvmField val real: SemanticsPropertyReceiver) {
    fun <T> put(key: SemanticsPropertyKey<T>, value: T) = real.set(key, value)
}
