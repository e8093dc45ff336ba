// Stands in for foundation's LazyLayoutMeasureScopeImpl (R8 name androidx.compose.foundation.lazy.layout.g0_2):
// the item content factory and the subcompose scope it measures in; plain.
package androidx.compose.foundation.lazy.layout

import app.subcompose.SubcomposeScope

class g0_2(@JvmField val itemContentFactory: y_2, @JvmField val subcomposeScope: SubcomposeScope)
