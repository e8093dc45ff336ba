/*
 * Renders one of ten Compose UI fragments, picked by the integer kind fixed at construction, from
 * a single function object of shape (argument, Composer, changed flags). The captured values
 * first, second and third hold each fragment's inputs and are cast back to concrete types in the
 * matching branch of invoke. Invoke's own first parameter carries the caller's argument: a scope,
 * callback, index, padding or modifier. Most branches first ask shouldExecute whether to run,
 * calling skipToGroupEnd otherwise. They then emit layout nodes directly and remember callback
 * wrappers, and since rememberedValue reads slots in sequence, the order of remember calls and
 * replace groups in a branch must stay the same across recompositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.profile

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.t_2
import androidx.compose.runtime.compositeKeyHashCode
import androidx.compose.runtime.shouldExecute
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ApplyOnDeactivatedNodeAssertion
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.comment3.FeedViewModel
import app.comment3.StateResetAction
import app.compose3.SearchHolder
import app.concept.create.CharacterEditState
import app.concept.create.CharacterEditorKt
import app.callbacks2.OneArgCallback
import app.concept.ui.ConceptDialogsKt
import app.feed.ui.ComposeContentLambda
import app.feed6.FeedUiState
import app.home.ui.HomePageSelector
import app.home.ui.MainFeedScreens
import app.home.ui.MainFeedViewModel
import app.layout.ColumnMeasurePolicy
import app.layout.NodeUpdates
import app.layout.RowPolicies
import app.selroza.service.SelroZaServiceImpl
import app.media.picker.UiHelpers
import app.navigation.ActivityRef
import app.navigation.LifecycleOwnerRef
import app.persona.SelroZaComposables
import app.persona.SelroZaViewState
import app.persona.PersonaViewModel
import app.placeholder.FeedPlaceholders
import app.selection.ListSelection
import app.ui.AppButton
import app.ui.FieldHelpers
import app.ui.IconControls
import app.ui.TaskRunner
import app.ui.WrappedAction
import app.ui2.ComposeComponents
import app.ui2.ParsedDescription
import layout.ColumnPolicies
import kotlin.reflect.KFunction0

/**
 * Every branch of invoke returns Unit; the Any? return type only satisfies the generic
 * three-argument function type.
 */
class ComposeLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Builds a kind 1 instance, storing the view model as first, the profile state as second and
     * onAction as third, which is the order branch 1 casts them back in.
     */
    constructor(size: Float, first: ProfileViewModel, onAction: () -> Unit, state: MutableState<ProfileState>) : this(first, state, onAction, 1)
    /**
     * Builds a kind 3 instance; selectionState goes to second and editState to third, swapped
     * relative to the parameter order, matching the casts in branch 3.
     */
    constructor(service: SelroZaServiceImpl, editState: CharacterEditState, selectionState: MutableState<ListSelection?>) : this(service, selectionState, editState, 3)

    /**
     * Chooses the branch of invoke; any value outside 0 to 8 falls to the else branch, which
     * expects a bitmap, a one-argument callback and a dismiss action.
     */
    @JvmField val kind: Int
    /**
     * Captured inputs whose runtime types must match the casts of the branch chosen by kind, or
     * invoke throws ClassCastException; generic type arguments such as MutableState<ProfileState>
     * are erased and not checked by the cast.
     */
    @JvmField val first: Any?
    @JvmField val third: Any?
    @JvmField val second: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The p2 argument is cast to Composer in every branch and p3 to the Int changed flags; the bit
     * layout used below keeps bit 0 as the force flag and the first argument's flags in bits 1 to
     * 3 (mask 0xe), where 2 means same and 4 means different.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // Kind 0 draws a horizontal row with a fixed gray label followed by a formatted count.
            0 -> {
                val profile = first as UserProfile
                val state = second as MutableState<ProfileState>
                val count = third as State<Number>
                val scope = p1 as RowScope
                val composer = t_2.wrap(p2 as Composer)
                val changed = p3 as Int
                // The mask 0x11 keeps bit 0 and bit 4; if the result is 16 the change flag passed
                // is false and shouldExecute may skip, e.g. changed=16 gives 16, while changed=17
                // gives 17 and reports a change, so the body runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Reading state.value and count.value during composition makes this scope
                    // recompose when they change; the live count is read only for the current user
                    // and converted with toInt so any Number works, otherwise the profile's
                    // followingCount is shown.
                    val followers = if (state.value.isCurrentUser) count.value.toInt() else profile.followingCount
                    // Children are spaced 7dp apart and centered vertically within the row.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.spacedBy(7.dp), Alignment.CenterVertically, composer, 6)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val rowModifier = composer.materialize(Modifier)
                    // Row node holding both labels
                    composer.startReusableNode()
                    // On first composition (inserting) a new ComposeUiNode is created; on
                    // recomposition the node already at this position is reused, and each
                    // Updater.set below writes only when inserting or when the value differs from
                    // the one applied before.
                    if (composer.inserting) composer.createNode(ComposeUiNode.Constructor)
                    else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
                    val labelColor = Color(0xFFAAAAAA)
                    val textSize = 14f
                    // AppButton.text receives the color as the packed bits of Color.value
                    // converted to Long, and a size derived from 14f through
                    // ConceptDialogsKt.dpToEm.
                    AppButton.text("关注", null, labelColor.value.toLong(), ConceptDialogsKt.dpToEm(textSize, composer), null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 390, 0, 262122)
                    AppButton.text(UiHelpers.formatCount(followers), null, Color(0xFFAAAAAA).value.toLong(), ConceptDialogsKt.dpToEm(textSize, composer), null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 384, 0, 262122)
                    // Closes the row node; the two labels emitted since startReusableNode become
                    // its children.
                    composer.endNode()
                } else composer.skipToGroupEnd()
                return Unit
            }
            // Kind 1 draws one icon button whose callback and icon depend on whether the profile
            // belongs to the current user and was opened from a tab.
            1 -> {
                val viewModel = first as ProfileViewModel
                val onAction = third as () -> Unit
                val state = second as MutableState<ProfileState>
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val isCurrentUser = state.value.isCurrentUser
                    val empty = Composer.Empty
                    // The two outcomes run in replace groups with different keys, so switching
                    // between them drops the other outcome's remembered action instead of reading
                    // a slot of the wrong kind.
                    if (isCurrentUser && state.value.isFromTab) {
                        composer.startReplaceGroup(-1282386114)
                        state.value
                        composer.startReplaceGroup(-1280728637)
                        composer.endReplaceGroup()
                        // changedInstance compares by identity; the ProfileAction is rebuilt only
                        // when a different view model instance arrives or on first composition,
                        // when the slot still holds Composer.Empty.
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var action = composer.rememberedValue()
                        if (viewModelChanged || action == empty) {
                            action = ProfileAction(viewModel, 6)
                            composer.updateRememberedValue(action)
                        }
                        // Both outcomes pass the remembered wrapper, so the icon button sees the
                        // same callback object across recompositions until its input changes.
                        IconControls.iconButton(action as () -> Unit, null, false, null, null, ProfileLambdas.lambdaDialog, composer, 1572864, 62)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1279955063)
                        // Unlike the other outcome this uses changed, which compares with equals,
                        // so a new onAction that is equal to the previous one keeps the old
                        // WrappedAction.
                        val actionChanged = composer.changed(onAction)
                        var action = composer.rememberedValue()
                        if (actionChanged || action == empty) {
                            action = WrappedAction(5, onAction)
                            composer.updateRememberedValue(action)
                        }
                        IconControls.iconButton(action as () -> Unit, null, false, null, null, ProfileLambdas.lambdaSheet, composer, 1572864, 62)
                        composer.endReplaceGroup()
                    }
                } else composer.skipToGroupEnd()
                return Unit
            }
            // Kind 2 draws the decoration around a multi-line text field: a full-width box at
            // least 90dp tall that scrolls with the captured ScrollState, shows the placeholder
            // only while the text is empty, then hosts the inner field passed as p1.
            2 -> {
                val scrollState = first as ScrollState
                val text = second as String
                val placeholder = third as String
                val innerTextField = p1 as Function2<*, *, *>
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the caller gave no flags for innerTextField (bits 1 and 2 clear), they are
                // computed by identity; e.g. changed=0 with a new lambda instance becomes 4, with
                // the same instance 2.
                if ((changed and 6) == 0) changed = changed or if (composer.changedInstance(innerTextField)) 4 else 2
                // The mask 0x13 keeps bits 0, 1 and 4, and skipping is possible only at 18 (same
                // flag 2 plus 16); e.g. 20 (different flag 4 plus 16) gives 20 and 0x13 = 16, so
                // the change flag is true and the body runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Padding is applied after verticalScroll, so it sits inside the scrolling
                    // content rather than around the viewport.
                    val fieldModifier = Modifier.fillMaxWidth(1.0f).heightIn(min = 90.dp).verticalScroll(scrollState, true)
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(fieldModifier)
                    // Box node around the text field
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(ComposeUiNode.Constructor)
                    else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The empty else group keeps a group in the slot table for both outcomes, so
                    // toggling between empty and non-empty text does not shift the slots composed
                    // after it.
                    if (text.length == 0) {
                        composer.startReplaceGroup(-143086862)
                        CharacterEditorKt.renderMultilineText(placeholder, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-143013826)
                        composer.endReplaceGroup()
                    }
                    // Only innerTextField's own flag slot is forwarded; e.g. changed=20 gives 20
                    // and 0xe = 4, marking it different.
                    FieldHelpers.showInnerField(changed and 0xe, composer, innerTextField, true)
                } else composer.skipToGroupEnd()
                return Unit
            }
            // Kind 3 shows a selection list only while selectionState holds a non-null value; p1
            // is the action that dismisses the list.
            3 -> {
                val service = first as SelroZaServiceImpl
                val editState = third as CharacterEditState
                val selectionState = second as MutableState<ListSelection?>
                val onDismissList = p1 as () -> Unit
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same flag completion as kind 2, applied to onDismissList by identity.
                if ((changed and 6) == 0) changed = changed or if (composer.changedInstance(onDismissList)) 4 else 2
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val selection = selectionState.value
                    if (selection != null) {
                        composer.startReplaceGroup(-181623714)
                        // Uses the non-short-circuit or so changedInstance always runs and always
                        // consumes its slot; the callback is rebuilt when onDismissList is flagged
                        // different (4) or editState is a new instance, e.g. flags 2 with the same
                        // editState keep the remembered one.
                        val invalid = ((changed and 0xe) == 4) or composer.changedInstance(editState)
                        var callback = composer.rememberedValue()
                        if (invalid || callback == Composer.Empty) {
                            callback = OneArgCallback(editState, 0, onDismissList)
                            composer.updateRememberedValue(callback)
                        }
                        val onSelect = callback as Function1<*, *>
                        // The list content is built over the current selection and the remembered
                        // callback, then wrapped by composableLambdaInstance under a fixed key and
                        // invoked with a full-width modifier.
                        val content = ComposeContentLambda(selection, 17, onSelect)
                        composableLambdaInstance(-1569331415, true, content).invoke(Modifier.fillMaxWidth(), composer, 6)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-181232587)
                        composer.endReplaceGroup()
                    }
                } else composer.skipToGroupEnd()
                return Unit
            }
            // Kind 4 draws the main feed content for the page index passed as p1.
            4 -> {
                val viewModel = first as MainFeedViewModel
                val searchHolder = second as SearchHolder
                val pagesState = third as State<Map<*, *>?>
                val index = p1 as Int
                val composer = p2 as Composer
                var changed = p3 as Int
                // The index is an Int, so changed compares it by value.
                if ((changed and 6) == 0) changed = changed or if (composer.changed(index)) 4 else 2
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The pages map may be null; it is passed through without a check.
                    val pages = pagesState.value
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var selector = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The HomePageSelector and the TaskRunner each occupy their own remembered
                    // slot, read in this fixed order, and are rebuilt only when their captured
                    // view model or search holder instance changes.
                    if (viewModelChanged || selector == empty) {
                        selector = HomePageSelector(viewModel, 1)
                        composer.updateRememberedValue(selector)
                    }
                    val onSelect = selector as Function1<*, *>
                    val holderChanged = composer.changedInstance(searchHolder)
                    var task = composer.rememberedValue()
                    if (holderChanged || task == empty) {
                        task = TaskRunner(16, searchHolder)
                        composer.updateRememberedValue(task)
                    }
                    // Forwards the index's flag slot (changed and 0xe) as the first-argument flags
                    // of showMainFeedContent.
                    MainFeedScreens.showMainFeedContent(index, pages, onSelect, task as () -> Unit, null, composer, changed and 0xe)
                } else composer.skipToGroupEnd()
                return Unit
            }
            // Kind 5 draws an avatar picker inside an animated visibility scope with a fixed
            // caption text; it has no shouldExecute check, so the picker is called on every
            // invocation with constant flags regardless of p3.
            5 -> {
                val bitmap = first as Bitmap
                val caption = second as String
                val onClick = third as () -> Unit
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                ComposeComponents.AvatarPicker(bitmap, caption, "添加视频生成参考图", onClick, null, composer, 384)
                return Unit
            }
            // Kind 6 draws a column holding a rounded group with two clickable options separated
            // by a divider, a gap, and a separate rounded cancel option; first, second and third
            // are the cancel, generate and upload callbacks.
            6 -> {
                val onCancel = first as () -> Unit
                val onGenerate = second as () -> Unit
                val onUpload = third as () -> Unit
                val scope = p1 as ColumnScope
                val composer = t_2.wrap(p2 as Composer)
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val base = Modifier
                    val fullWidth = base.fillMaxWidth(1.0f)
                    // One value, 16f, sets the horizontal padding, corner radius, each option's
                    // vertical padding, the gap height and, through dpToEm, the text size.
                    val spacing = 16f
                    // The column fills the width, is inset 16dp on both sides and leaves 34dp
                    // below its content.
                    val sheetModifier = fullWidth.padding(horizontal = spacing.dp).padding(bottom = 34.dp)
                    val arrangement = Arrangement.Top
                    val alignment = Alignment.Start
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, alignment, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val sheetMaterialized = composer.materialize(sheetModifier)
                    // The same node factory and setter references are reused for all five nodes
                    // this branch emits.
                    val factory = ComposeUiNode.Constructor
                    // Outer column of the sheet
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory)
                    else composer.useNode()
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                    val deactivatedAssertion = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    Updater<ComposeUiNode>(composer).reconcile(deactivatedAssertion)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(sheetMaterialized, setModifier)
                    // Clipping to the rounded shape before the rectangular background makes the
                    // fill take the rounded outline.
                    val groupClip = base.fillMaxWidth(1.0f).clip(RoundedCornerShape(spacing.dp))
                    val groupColor = Color(0xFF3A3A3A)
                    val rectangle = RectangleShape
                    val groupModifier = groupClip.background(groupColor, rectangle)
                    val groupPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, alignment, composer, 0)
                    val groupHash = composer.compositeKeyHashCode.hashCode()
                    val groupLocals = composer.currentCompositionLocalMap
                    val groupMaterialized = composer.materialize(groupModifier)
                    // Rounded group with the two options
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory)
                    else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(groupPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(groupLocals, setLocals)
                    // Receives the key hash together with the key-hash setter and the deactivation
                    // assertion that the outer column applies inline through Updater.
                    NodeUpdates.updateHash(groupHash, composer, setKeyHash, composer, deactivatedAssertion)
                    Updater<ComposeUiNode>(composer).set(groupMaterialized, setModifier)
                    val generateWidth = base.fillMaxWidth(1.0f)
                    // Each option wraps its callback in a ParsedDescription with its own first
                    // argument (0, 1, 2) and its own remembered slot; changed compares by
                    // equality, so an equal callback keeps the existing wrapper.
                    val generateChanged = composer.changed(onGenerate)
                    var generateAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (generateChanged || generateAction == empty) {
                        generateAction = ParsedDescription(0, onGenerate)
                        composer.updateRememberedValue(generateAction)
                    }
                    // clickable comes before padding, so the touch area includes the 16dp vertical
                    // padding around the label.
                    val generateModifier = generateWidth.clickable(onClick = generateAction as () -> Unit).padding(vertical = spacing.dp)
                    val center = Alignment.Center
                    val generatePolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val generateHash = composer.compositeKeyHashCode.hashCode()
                    val generateLocals = composer.currentCompositionLocalMap
                    val generateMaterialized = composer.materialize(generateModifier)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory)
                    else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(generatePolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(generateLocals, setLocals)
                    NodeUpdates.updateHash(generateHash, composer, setKeyHash, composer, deactivatedAssertion)
                    Updater<ComposeUiNode>(composer).set(generateMaterialized, setModifier)
                    val textColor = Color.White
                    val textSize = ConceptDialogsKt.dpToEm(spacing, composer)
                    val weight = FontWeight.Medium
                    AppButton.text("AI 生成", null, textColor.value.toLong(), textSize, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        1573254, 0, 262058)
                    // Closes the generate box, so the divider below becomes its sibling inside the
                    // rounded group.
                    composer.endNode()
                    // The divider uses the label color, white, at 20 percent alpha.
                    IconControls.divider(null, 0f, textColor.copy(alpha = 0.2f), composer, 384, 3)
                    val uploadWidth = base.fillMaxWidth(1.0f)
                    val uploadChanged = composer.changed(onUpload)
                    var uploadAction = composer.rememberedValue()
                    if (uploadChanged || uploadAction == empty) {
                        uploadAction = ParsedDescription(1, onUpload)
                        composer.updateRememberedValue(uploadAction)
                    }
                    val uploadModifier = uploadWidth.clickable(onClick = uploadAction as () -> Unit).padding(vertical = spacing.dp)
                    val uploadPolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val uploadHash = composer.compositeKeyHashCode.hashCode()
                    val uploadLocals = composer.currentCompositionLocalMap
                    val uploadMaterialized = composer.materialize(uploadModifier)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory)
                    else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(uploadPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(uploadLocals, setLocals)
                    NodeUpdates.updateHash(uploadHash, composer, setKeyHash, composer, deactivatedAssertion)
                    Updater<ComposeUiNode>(composer).set(uploadMaterialized, setModifier)
                    AppButton.text("上传图片", null, textColor.value.toLong(), ConceptDialogsKt.dpToEm(spacing, composer), weight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1573254, 0, 262058)
                    // Closes the upload box and then the rounded group, so the gap and the cancel
                    // option become direct children of the outer column.
                    composer.endNode()
                    composer.endNode()
                    // Adds a 16dp gap between the rounded group and the cancel option.
                    ColumnMeasurePolicy.spacer(composer, base.height(spacing.dp))
                    val cancelBackground = base.fillMaxWidth(1.0f).clip(RoundedCornerShape(spacing.dp))
                        .background(Color(0xFF9C9C9C).copy(alpha = 0.24f), rectangle)
                    val cancelChanged = composer.changed(onCancel)
                    var cancelAction = composer.rememberedValue()
                    if (cancelChanged || cancelAction == empty) {
                        cancelAction = ParsedDescription(2, onCancel)
                        composer.updateRememberedValue(cancelAction)
                    }
                    val cancelModifier = cancelBackground.clickable(onClick = cancelAction as () -> Unit).padding(vertical = spacing.dp)
                    val cancelPolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val cancelHash = composer.compositeKeyHashCode.hashCode()
                    val cancelLocals = composer.currentCompositionLocalMap
                    val cancelMaterialized = composer.materialize(cancelModifier)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory)
                    else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(cancelPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(cancelLocals, setLocals)
                    NodeUpdates.updateHash(cancelHash, composer, setKeyHash, composer, deactivatedAssertion)
                    Updater<ComposeUiNode>(composer).set(cancelMaterialized, setModifier)
                    AppButton.text("取消", null, textColor.value.toLong(), ConceptDialogsKt.dpToEm(spacing, composer), weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 1573254, 0, 262058)
                    composer.endNode()
                    // Closes the outer column; each node opened in this branch is closed by an
                    // endNode, in reverse order of opening.
                    composer.endNode()
                } else composer.skipToGroupEnd()
                return Unit
            }
            // Kind 7 draws the persona screen from the current view state, inset by the
            // PaddingValues passed as p1.
            7 -> {
                val viewModel = first as PersonaViewModel
                val navigator = second as LifecycleOwnerRef
                val screenState = third as State<SelroZaViewState>
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // PaddingValues is compared with changed, by equality, to fill in its flags when
                // the caller gave none.
                if ((changed and 6) == 0) changed = changed or if (composer.changed(padding)) 4 else 2
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val screen = screenState.value
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var avatarAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (viewModelChanged || avatarAction == empty) {
                        // A bound reference to selectAvatar is remembered, so the screen receives
                        // the same function object until the view model instance changes.
                        avatarAction = viewModel::selectAvatar
                        composer.updateRememberedValue(avatarAction)
                    }
                    val onSelectAvatar = avatarAction as KFunction0<Unit>
                    // Each ActivityRef (2, 3, 4) repeats its own changedInstance check on
                    // navigator, because each check reads and stores its own slot; removing one
                    // would shift every slot after it.
                    val secondChanged = composer.changedInstance(navigator)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction == empty) {
                        secondAction = ActivityRef(navigator, 2)
                        composer.updateRememberedValue(secondAction)
                    }
                    val onSecond = secondAction as () -> Unit
                    val thirdChanged = composer.changedInstance(navigator)
                    var thirdAction = composer.rememberedValue()
                    if (thirdChanged || thirdAction == empty) {
                        thirdAction = ActivityRef(navigator, 3)
                        composer.updateRememberedValue(thirdAction)
                    }
                    val onThird = thirdAction as () -> Unit
                    val fourthChanged = composer.changedInstance(navigator)
                    var fourthAction = composer.rememberedValue()
                    if (fourthChanged || fourthAction == empty) {
                        fourthAction = ActivityRef(navigator, 4)
                        composer.updateRememberedValue(fourthAction)
                    }
                    // The padding reaches the screen only as a padding modifier, and constant
                    // flags 0 are passed.
                    SelroZaComposables.SelroZaScreen(screen, onSelectAvatar, onSecond, onThird, fourthAction as () -> Unit, Modifier.padding(padding), composer, 0)
                } else composer.skipToGroupEnd()
                return Unit
            }
            // Kind 8 draws a lazy list item that fills the parent's size and shows either the
            // empty placeholder or the error placeholder with a retry action.
            8 -> {
                val uiState = first as FeedUiState
                val placeholders = second as FeedPlaceholders
                val viewModel = third as FeedViewModel
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) changed = changed or if (composer.changed(scope)) 4 else 2
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // fillParentMaxSize is a member of LazyItemScope, so it can only be called
                    // with the item scope as receiver.
                    val itemModifier = with(scope) { Modifier.fillParentMaxSize() }
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(itemModifier)
                    // Box node filling the list item
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(ComposeUiNode.Constructor)
                    else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // A null errorMessage is treated as the empty case; any non-null message
                    // selects the error content.
                    if (uiState.errorMessage == null) {
                        composer.startReplaceGroup(1596113713)
                        placeholders.emptyContent(0, composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1596217501)
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var retry = composer.rememberedValue()
                        if (viewModelChanged || retry == Composer.Empty) {
                            // The retry action is rebuilt only when a different view model
                            // instance arrives, keeping the same callback object across
                            // recompositions.
                            retry = StateResetAction(viewModel, 3)
                            composer.updateRememberedValue(retry)
                        }
                        placeholders.errorContent(retry as () -> Unit, composer, 0)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else composer.skipToGroupEnd()
                return Unit
            }
            else -> {
                // The else branch shows a crop dialog for the captured bitmap, with the modifier
                // passed as p1.
                val bitmap = first as Bitmap
                val onCrop = second as Function1<*, *>
                val onDismiss = third as () -> Unit
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) changed = changed or if (composer.changed(modifier)) 4 else 2
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Moves the modifier's flags from bits 1 to 3 into bits 10 to 12, the slot of
                    // showCropDialog's fourth argument; e.g. flags 4 become 4 shl 9 = 2048, which
                    // 0x1c00 keeps unchanged.
                    CharacterEditorKt.showCropDialog(bitmap, onCrop, onDismiss, modifier, composer, changed shl 9 and 0x1c00)
                } else composer.skipToGroupEnd()
                return Unit
            }
        }
    }
}
