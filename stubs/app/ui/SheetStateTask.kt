// Stands in for material3's ModalBottomSheet suspend lambda that TaskDispatcher 0 launches (R8 merged,
// in no file): the sheet's partialExpand().
package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

@OptIn(ExperimentalMaterial3Api::class)
class SheetStateTask(private val sheet: ValueHolder, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheet.real.partialExpand()
}
