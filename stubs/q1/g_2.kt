// Stands in for an unidentified composition local of androidx.compose.runtime.tooling (R8 name q1.g_2;
// the 1.7 runtime in use has only LocalInspectionTables, see e_2), default null: a = the local.
package q1

import androidx.compose.runtime.staticCompositionLocalOf

object g_2 {
    @JvmField
    val a = staticCompositionLocalOf<Any?> { null }
}
