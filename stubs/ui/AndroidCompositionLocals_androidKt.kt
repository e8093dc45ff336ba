// Stands in for compose-ui's file facade androidx.compose.ui.platform.AndroidCompositionLocals_androidKt, which
// Kotlin code can't name, under ui.AndroidCompositionLocals_androidKt: its locals as R8 lettered them, a =
// LocalConfiguration, b = LocalContext, f = LocalView (Kotlin callers import this one instead).
package ui

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

object AndroidCompositionLocals_androidKt {
    @JvmField val a = LocalConfiguration
    @JvmField val b = LocalContext
    @JvmField val f = LocalView
}
