// Stands in for compose-ui's composition locals under the renamed names platform.UiLocals (density =
// LocalDensity, as r2.c1_2.h) and platform.InspectionLocal (mode = LocalInspectionMode).
package platform

import androidx.compose.ui.platform.LocalInspectionMode

object UiLocals {
    @JvmField val density = r2.c1_2.h
}

object InspectionLocal {
    @JvmField val mode = LocalInspectionMode
}
