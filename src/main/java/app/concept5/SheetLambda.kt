/*
 * Composable content lambda that serves two sheets through one class. The chosen constructor
 * records a branch, and the shared Any-typed fields are cast back inside invoke. Branch 0 runs in
 * a ColumnScope and shows the concept selection sheet. It builds its view model and three handlers
 * and keeps them in remembered composer slots. Branch 1 receives a Modifier and passes it, with
 * all its stored values, to the description editor. Each branch checks the Compose change flags
 * first, and when nothing requires a rerun it skips to the group end.
 */
package app.concept5

import android.view.View
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.comment.list.ConceptSelectionSheet
import app.comment.list.ConceptSelectionViewModel
import app.feed.ui.SheetContentCallback
import app.home.ui.MappingFlow
import app.selroza.service.SelroZaServiceImpl
import app.selroza.service.MentionRepository
import app.profile2.ValueChangeHandler
import app.sheet.SheetActionCallback
import com.evbevio.selroza.features.descriptioneditor.richtext.DescriptionEditor
import com.evbevio.selroza.features.descriptioneditor.richtext.RichTextEditorConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Each of the four Any fields holds a different type depending on branch. Their casts in invoke
 * are valid only because each public constructor fixes the branch that matches the types it
 * stores.
 */
class SheetLambda private constructor(
    private val branch: Int,
    private val firstState: MutableState<Boolean>,
    private val secondState: MutableState<Boolean>,
    private val onAction: (Any?) -> Unit,
    private val onClose: () -> Unit,
    private val focusManagerOrRepository: Any,
    private val viewOrFlow: Any,
    private val scopeOrHolder: Any,
    private val serviceOrConfig: Any
) : (Any?, Any?, Any?) -> Any? {
    constructor(
        onAction: (Any?) -> Unit,
        focusManager: w1.l_2,
        view: View,
        scope: CoroutineScope,
        service: SelroZaServiceImpl,
        onClose: () -> Unit,
        firstState: MutableState<Boolean>,
        secondState: MutableState<Boolean>
    ) : this(
        0,
        firstState,
        secondState,
        onAction,
        onClose,
        focusManager,
        view,
        scope,
        service
    )

    constructor(
        repository: MentionRepository,
        firstState: MutableState<Boolean>,
        secondState: MutableState<Boolean>,
        flow: MappingFlow,
        onAction: (Any?) -> Unit,
        holder: n3.f_2,
        onClose: () -> Unit,
        config: RichTextEditorConfig
    ) : this(
        1,
        firstState,
        secondState,
        onAction,
        onClose,
        repository,
        flow,
        holder,
        config
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (branch) {
            // The selection sheet has a fixed size: full width and 70 percent of the available
            // height.
            0 -> {
                val focusManager = focusManagerOrRepository as w1.l_2
                val view = viewOrFlow as View
                val scope = scopeOrHolder as CoroutineScope
                val service = serviceOrConfig as SelroZaServiceImpl
                receiver as ColumnScope
                val composer = composerArg as Composer
                val flags = changedArg as Int
                // If Compose reports this call as unchanged, the whole body is skipped and
                // skipToGroupEnd is called instead.
                if (composer.shouldExecute(flags and 1, (flags and 17) != 16)) {
                    val modifier = b0.z1_2.c(b0.z1_2.d(Modifier, 1.0f), 0.7f)
                    // The four rememberedValue reads take consecutive slots, so their order must
                    // stay the same on every composition. If the order changed, each read would
                    // pick up another slot's object and a cast below would fail. The view model is
                    // created only while the slot is empty and is then reused for the life of the
                    // slot.
                    val viewModel = composer.rememberedValue()
                    val vm = if (viewModel === Composer.Empty) {
                        ConceptSelectionViewModel().also {
                            composer.updateRememberedValue(
                                it
                            )
                        }
                    } else {
                        viewModel
                    } as ConceptSelectionViewModel
                    // The dismiss handler is rebuilt only when onAction changes. Otherwise the
                    // remembered instance is reused, so the sheet gets a stable callback.
                    val actionChanged = composer.changed(onAction)
                    val rememberedDismiss = composer.rememberedValue()
                    val dismissHandler = if (actionChanged || rememberedDismiss === Composer.Empty) {
                        ValueChangeHandler(onAction, firstState, 3).also {
                            composer.updateRememberedValue(it)
                        }
                    } else {
                        rememberedDismiss
                    }
                    // The selection handler captures all four instances. It is rebuilt if any one
                    // of them differs by identity from the previous composition.
                    val instancesChanged =
                        composer.changedInstance(focusManager) or composer.changedInstance(view) or
                            composer.changedInstance(scope) or composer.changedInstance(service)
                    val rememberedSelect = composer.rememberedValue()
                    val selectHandler = if (instancesChanged || rememberedSelect === Composer.Empty) {
                        SheetContentCallback(
                            scope,
                            focusManager,
                            view,
                            secondState,
                            firstState,
                            service,
                            3
                        ).also {
                            composer.updateRememberedValue(it)
                        }
                    } else {
                        rememberedSelect
                    }
                    // The close handler depends only on onClose. Both state holders are fixed for
                    // the life of this lambda.
                    val closeChanged = composer.changed(onClose)
                    val rememberedClose = composer.rememberedValue()
                    val closeHandler = if (closeChanged || rememberedClose === Composer.Empty) {
                        SheetActionCallback(onClose, firstState, secondState, 2).also {
                            composer.updateRememberedValue(it)
                        }
                    } else {
                        rememberedClose
                    }
                    ConceptSelectionSheet(
                        modifier,
                        vm,
                        dismissHandler as (Any?) -> Unit,
                        selectHandler as (Any?) -> Unit,
                        closeHandler as () -> Unit,
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val repository = focusManagerOrRepository as MentionRepository
                val flow = viewOrFlow as MappingFlow
                val holder = scopeOrHolder as n3.f_2
                val config = serviceOrConfig as RichTextEditorConfig
                val modifier = receiver as Modifier
                val composer = composerArg as Composer
                var flags = changedArg as Int
                // When the caller passed no change information for the modifier, it is compared
                // here and recorded as changed or unchanged in the flags.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(modifier)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 19) != 18)) {
                    DescriptionEditor(
                        modifier,
                        repository,
                        firstState,
                        secondState,
                        flow,
                        onAction,
                        holder,
                        onClose,
                        config,
                        composer,
                        (flags and 14) or 12582912
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
