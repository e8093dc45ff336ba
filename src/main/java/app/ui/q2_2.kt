package app.ui

import ai.audit.MentionEntity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import app.callbacks2.OneArgCallback
import app.callbacks2.ZeroArgCallback
import app.comment.list.ConceptSelectionSheetKt
import app.comment.list.ConceptSelectionViewModel
import app.selroza.service.SelroZaServiceImpl
import ai.audit.InsertMention
import com.evbevio.sharedapi.ConceptSimple
import composebridge.composeIn
import descriptioneditor.ui.UploadViewModel

/**
 * The app's merged composable lambda q2_2: kind 13 is the publish page's mention sheet
 * (DescriptionEditorScreens): the concept picker (ConceptSelectionSheet, its view model made once as
 * SheetLambda does). A picked concept goes into the description as a mention and the sheet closes;
 * its view button opens the concept ([editorService]); dismissing closes the sheet. The query the
 * editor typed is what opened it.
 */
class q2_2(
    private val editorService: SelroZaServiceImpl,
    private val viewModel: UploadViewModel,
    private val query: MutableState<Any?>,
    private val showSheet: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as t_2
        val changed = (p2 as Number).toInt()
        if (!composer.S(changed and 1, (changed and 3) != 2)) {
            composer.V()
            return Unit
        }
        composeIn(composer, 0) {
            val sheetViewModel = remember { ConceptSelectionViewModel() }
            val onSelect = OneArgCallback {
                val concept = it as ConceptSimple
                viewModel.effects.tryEmit(InsertMention(MentionEntity(concept.conceptId, concept.name ?: "", concept.avatar, false, false)))
                showSheet.value = false
            }
            val onAction = OneArgCallback { editorService.showConceptDetail(it as ConceptSimple) }
            val onDismiss = ZeroArgCallback { showSheet.value = false }
            ConceptSelectionSheetKt.ConceptSelectionSheet(r1.p_2.of(Modifier.fillMaxWidth()), sheetViewModel, onSelect, onAction, onDismiss, t_2.wrap(currentComposer), 0)
        }
        return Unit
    }
}
