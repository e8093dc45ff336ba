// Stands in for androidx.compose.runtime.tooling.InspectionTablesKt (R8 name q1.e_2):
// a = LocalInspectionTables.
package q1

import androidx.compose.runtime.tooling.LocalInspectionTables

object e_2 {
    @JvmField
    val a = LocalInspectionTables
}
