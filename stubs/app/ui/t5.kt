// Stands in for material3's SheetState (R8 name app.ui.t5; also named a1.t5): c = hide(),
// a = skipPartiallyExpanded (internal in the AAR, read through its compiled getter).
package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
typealias t5 = SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.c() = hide()

@OptIn(ExperimentalMaterial3Api::class)
val SheetState.a: Boolean
    get() = SheetState::class.java.getMethod("getSkipPartiallyExpanded\$material3_release").invoke(this) as Boolean
