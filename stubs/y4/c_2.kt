// Stands in for lifecycle-runtime-compose's LocalLifecycleOwnerKt (R8 name y4.c_2): a = LocalLifecycleOwner.
package y4

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

object c_2 {
    @JvmField val a: ProvidableCompositionLocal<LifecycleOwner> = LocalLifecycleOwner
}
