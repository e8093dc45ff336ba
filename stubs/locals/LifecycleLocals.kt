// Stands in for lifecycle-runtime-compose's LocalLifecycleOwner under the renamed name
// locals.LifecycleLocals.localOwner.
package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

object LifecycleLocals {
    @JvmField val localOwner: ProvidableCompositionLocal<LifecycleOwner> = LocalLifecycleOwner
}
