package app.host

import android.app.Activity
import androidx.compose.runtime.staticCompositionLocalOf

/** The activity hosting the composition, where a host provides it (null otherwise). */
val LocalAppHost = staticCompositionLocalOf<Activity?> { null }
