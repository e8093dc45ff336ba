// Stands in for material3 ModalBottomSheet's sheet suspend lambda (R8 name app.ui.m3_2): kind 0
// partialExpand(), any other hide().
package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

@OptIn(ExperimentalMaterial3Api::class)
class m3_2(private val sheet: SheetState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = if (kind == 0) sheet.partialExpand() else sheet.hide()
}
