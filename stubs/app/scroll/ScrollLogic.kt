// Stands in for foundation's ScrollingLogic under the renamed name app.scroll.ScrollLogic (its scroll scope, as
// animateScrollBy's step lambda reads it).
package app.scroll

import androidx.compose.foundation.gestures.ScrollScope

class ScrollLogic(@JvmField val scrollScope: ScrollScope)
