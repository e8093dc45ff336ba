/*
 * Holds up to four captured values plus an integer id, and implements a three-argument function
 * whose invoke uses id to run one of nine composable bodies. The bodies are a column of three
 * clickable list rows with a close button, a header, a set of type chips, a text field with cancel
 * and confirm buttons, a key-handling modifier for a text field, a sheet with a message and two
 * actions, three card rows, a search-results view, and a label renderer. The secondary
 * constructors place their named arguments into first through fourth in the slots each body casts,
 * and some also fix id. Every body casts p2 to t_2. All but body 4 read change bits from p3, and
 * p1 is read only by bodies 4, 7 and the default. Callback objects are stored with composer.l0 and
 * rebuilt only when a compared input reports a change or composer.P yields the object held in
 * empty.
 */
package app.ui.content

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import callbacks.ValueCallback
import card.AvatarContent
import card.CardInfo
import card.CardRows
import chips.ChipComponents
import composable.ComposableLambdas
import composable.LambdaHolder
import coroutines.TaskScope
import dialog.DialogContents
import entry.EntryType
import errors.Requirements
import font.Weight
import foundation.ModifierExtensions
import graphics.ColorUtil
import graphics.Palette
import graphics.SolidBrush
import handlers.KeyHandler
import header.HeaderSection
import header.HeaderState
import hint.PlaceholderContent
import input.FieldMapping
import input.FieldValue
import keys.KeyModifiers
import label.LabelRenderer
import label.LabelScope
import label.LabelSource
import layout.Arrangements
import layout.ColumnArea
import layout.ColumnPolicies
import layout.RowPolicies
import layout.RowWeights
import layout.Sizes
import layout.Spacing
import material.ButtonStyle
import material.Controls
import material.ItemColorDefaults
import material.ListRow
import material.ModalSheetState
import material.SelectionEffect
import material.SheetHideAction
import material.StateAction
import material.Surfaces
import material.TextComponent
import node.NodeOps
import nodes.KeyHashUpdater
import platform.AppLocals
import platform.WindowStateImpl
import results.SearchResultsContent
import app.concept.ConceptSelectViewModel
import selection.ModeState
import shape.Corners
import style.Align
import text.Range
import text.TextStyleSpec
import textfield.FieldState
import textfield.TextFields
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import ui.UiModifier
import units.TextUnits

/**
 * Composable lambda bodies of several screens; [id] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val id: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes the two callbacks after the other values but stores them in first and second, so a
     * caller passing (a, b, f, g, 0) gets first = f, second = g, third = a, fourth = b. That order
     * matches body 0, whose casts would otherwise fail with ClassCastException at invoke time.
     */
    constructor(third: Any?, fourth: Any?, first: () -> Unit, second: () -> Unit, id: Int) :
        this(first, second, third, fourth, id)

    /**
     * Fixes id to 2 and stores onCustomClick in first, customText in second, selectedType in third
     * and onTypeSelected in fourth, exactly the slots body 2 casts.
     */
    constructor(customText: String, selectedType: EntryType, onCustomClick: () -> Unit, onTypeSelected: (Any?) -> Unit) :
        this(onCustomClick, customText, selectedType, onTypeSelected, 2)

    /**
     * Fixes id to 6 and moves card to the fourth slot, with the three click callbacks in first to
     * third in the order body 6 casts them.
     */
    constructor(onAvatarClick: () -> Unit, card: CardInfo, onNameClick: () -> Unit, onTagsClick: () -> Unit) :
        this(onAvatarClick, onNameClick, onTagsClick, card, 6)

    /**
     * Any id outside 0 to 7 falls to the default branch, so id 8 selects it. onClick goes to
     * first, labelSource to second and scopeContent to fourth, matching that branch's casts.
     */
    constructor(
        labelSource: (Any?, Any?) -> Any?,
        labelOwner: LabelSource,
        scopeContent: (Any?, Any?, Any?) -> Any?,
        onClick: () -> Unit,
    ) : this(onClick, labelSource, labelOwner, scopeContent, 8)

    /**
     * Returns Unit from every body except 4, which returns the UiModifier it builds. A body runs
     * only from its own slot casts, so an id paired with the wrong constructor fails at the first
     * cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each remember step below compares the object from composer.P against this value by
        // identity (===) to decide whether a fresh callback must be built.
        val empty = o_2.a
        return when (id) {
            0 -> {
                val onFirstClick = first as () -> Unit
                val onSecondClick = second as () -> Unit
                val onThirdClick = third as () -> Unit
                val sheetVisible = fourth as MutableState<*>
                val composer = p2 as t_2
                val changed = p3 as Int
                // The body runs only when composer.S accepts the change bits; otherwise composer.V
                // is called instead. For example, changed = 16 gives 16 and 0x11 = 16, so the
                // second argument is false; changed = 17 or 0 makes it true.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val padding = 8f
                    val modifier = EmptyModifier.instance
                    // Wraps the empty modifier in padding of 16 and 8 and then wrap-content
                    // sizing. The same padding value 8 is reused below in the close button's
                    // padding.
                    val columnModifier = Spacing.wrapContent(Spacing.symmetricPadding(modifier, 16f, padding))
                    val policy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val create = NodeOps.create
                    // column node
                    composer.e0()
                    // composer.S chooses between composer.k(create) and composer.o0() before the
                    // node setters run. The five u_2 calls that follow must keep this order for
                    // the column node opened by e0 and closed by p(true).
                    if (composer.S) {
                        composer.k(create)
                    } else {
                        composer.o0()
                    }
                    u_2.J(composer, policy, NodeOps.setPolicy)
                    u_2.J(composer, locals, NodeOps.setLocals)
                    u_2.x(composer, keyHash, NodeOps.setKeyHash)
                    u_2.F(composer, NodeOps.attach)
                    u_2.J(composer, materialized, NodeOps.setModifier)
                    val firstModifier = Sizes.fillWidth(modifier, 1.0f)
                    // The click object is rebuilt only when composer.f reports onFirstClick as
                    // changed or composer.P yields empty. Otherwise the earlier SheetItemClick is
                    // reused. Index 0 tells SheetItemClick which row it serves; the next rows use
                    // 1 and 2 with the same sheetVisible state.
                    val firstChanged = composer.f(onFirstClick)
                    var firstAction = composer.P()
                    if (firstChanged || firstAction === empty) {
                        firstAction = SheetItemClick(onFirstClick, sheetVisible, 0)
                        composer.l0(firstAction)
                    }
                    // The remembered action is cast back to a no-argument function, so
                    // SheetItemClick must implement () -> Unit or this cast throws.
                    val firstClickable = ModifierExtensions.clickable(15, null, firstModifier, firstAction as () -> Unit, false)
                    val firstColors = ItemColorDefaults.colors(composer)
                    ListRow.listRow(
                        SheetItemContents.firstHeadline, firstClickable, SheetItemContents.firstLeading, firstColors,
                        0.0f, 0.0f, composer, 24582, 428
                    )
                    val secondModifier = Sizes.fillWidth(modifier, 1.0f)
                    val secondChanged = composer.f(onSecondClick)
                    var secondAction = composer.P()
                    if (secondChanged || secondAction === empty) {
                        secondAction = SheetItemClick(onSecondClick, sheetVisible, 1)
                        composer.l0(secondAction)
                    }
                    val secondClickable = ModifierExtensions.clickable(15, null, secondModifier, secondAction as () -> Unit, false)
                    val secondColors = ItemColorDefaults.colors(composer)
                    ListRow.listRow(
                        SheetItemContents.secondHeadline, secondClickable, SheetItemContents.secondLeading, secondColors,
                        0.0f, 0.0f, composer, 24582, 428
                    )
                    val thirdModifier = Sizes.fillWidth(modifier, 1.0f)
                    val thirdChanged = composer.f(onThirdClick)
                    var thirdAction = composer.P()
                    if (thirdChanged || thirdAction === empty) {
                        thirdAction = SheetItemClick(onThirdClick, sheetVisible, 2)
                        composer.l0(thirdAction)
                    }
                    val thirdClickable = ModifierExtensions.clickable(15, null, thirdModifier, thirdAction as () -> Unit, false)
                    // Unlike the first two rows, this row passes null where ItemColorDefaults
                    // colors went and uses a different final flag value.
                    ListRow.listRow(
                        SheetItemContents.thirdHeadline, thirdClickable, SheetItemContents.thirdLeading, null,
                        0.0f, 0.0f, composer, 24582, 492
                    )
                    // No composer.f check guards this action. A new StateAction over sheetVisible
                    // is built only when composer.P yields empty, so a change of sheetVisible
                    // alone does not rebuild it.
                    var closeAction = composer.P()
                    if (closeAction === empty) {
                        closeAction = StateAction(sheetVisible, 4)
                        composer.l0(closeAction)
                    }
                    Controls.textButton(
                        closeAction as () -> Unit,
                        Spacing.paddingDefaults(Sizes.fillWidth(modifier, 1.0f), 0.0f, padding, 0.0f, 4f, 5),
                        false, null, null, null, SheetItemContents.buttonText, composer, 805306422, 508
                    )
                    // Closes the column node opened before the first list row. It must follow the
                    // text button so that all four children sit inside that column.
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            1 -> {
                val title = first as String
                val subtitle = second as String
                val description = third as String
                val headerState: State<*> = fourth as MutableState<*>
                val composer = p2 as t_2
                val changed = p3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Reads headerState.value on each run and casts it to HeaderState, so the
                    // state must hold a HeaderState or the cast fails. Only its summary is passed
                    // on, next to the three string slots.
                    HeaderSection.content(
                        title, subtitle, description, (headerState.value as HeaderState).summary, null, composer, 0
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            2 -> {
                val customText = second as String
                val selectedType = third as EntryType
                val onCustomClick = first as () -> Unit
                val onTypeSelected = fourth as (Any?) -> Unit
                val composer = p2 as t_2
                val changed = p3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The b0 call with this key and the p(false) after the loop bracket the two
                    // generated chips, keeping them apart from the custom chip that follows.
                    composer.b0(212387684)
                    // Iterates over exactly CHARACTER and WORLD in that order. A chip shows as
                    // selected when selectedType equals its type, so at most one of the two is
                    // selected at a time.
                    for (type in listOf(EntryType.CHARACTER, EntryType.WORLD)) {
                        val label = type.label
                        val selected = selectedType == type
                        // Both checks are joined with a non-short-circuit or, so each runs every
                        // time. The select action is rebuilt when onTypeSelected changes or the
                        // loop's type ordinal differs, since both chips draw from the same
                        // sequence of remembered slots.
                        val typeChanged = composer.f(onTypeSelected) or composer.d(type.ordinal)
                        var selectAction = composer.P()
                        if (typeChanged || selectAction === empty) {
                            selectAction = io.ktor.websocket.a_2(onTypeSelected, 1, type)
                            composer.l0(selectAction)
                        }
                        ChipComponents.chip(0, 20, composer, label, null, selectAction as () -> Unit, selected, false)
                    }
                    composer.p(false)
                    // Trimming decides both label and flag. customText "  " trims to empty, so the
                    // fixed fallback label shows and the last argument is true. " Foo " shows
                    // "Foo" with false. The chip is selected only when selectedType is CUSTOM,
                    // whatever the text.
                    val trimmed = customText.trim()
                    ChipComponents.chip(
                        0, 16, composer, if (trimmed.length == 0) "\u5176\u5b83\u7c7b\u578b" else trimmed, null,
                        onCustomClick, selectedType == EntryType.CUSTOM, trimmed.length == 0
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            3 -> {
                val text = third as String
                val onTextChange = fourth as (Any?) -> Unit
                val onCancel = first as () -> Unit
                val onConfirm = second as () -> Unit
                val composer = p2 as t_2
                val changed = p3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = EmptyModifier.instance
                    // Full width, horizontal padding 27, then a padding call with 34 in its fourth
                    // value position. The mask arguments 2 and 7 tell those helpers which values
                    // were supplied.
                    val columnModifier = Spacing.paddingDefaults(
                        Spacing.symmetricPaddingDefaults(Sizes.fillWidth(modifier, 1.0f), 27f, 0.0f, 2),
                        0.0f, 0.0f, 0.0f, 34f, 7
                    )
                    val policy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val create = NodeOps.create
                    // column node
                    composer.e0()
                    if (composer.S) {
                        composer.k(create)
                    } else {
                        composer.o0()
                    }
                    // The node setter functions are kept in locals here because the row node
                    // further down reuses setPolicy, setLocals, setKeyHash, attach and create.
                    val setPolicy = NodeOps.setPolicy
                    u_2.J(composer, policy, setPolicy)
                    val setLocals = NodeOps.setLocals
                    u_2.J(composer, locals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    u_2.x(composer, keyHash, setKeyHash)
                    val attach = NodeOps.attach
                    u_2.F(composer, attach)
                    val setModifier = NodeOps.setModifier
                    u_2.J(composer, materialized, setModifier)
                    val textColor = Palette.defaultColor
                    // The value 16 serves as the title font size, the title's padding, the field's
                    // inner padding and the button row's spacing. Changing spacing changes all
                    // four.
                    val spacing = 16f
                    val titleSize = TextUnits.fromFloat(spacing, composer)
                    val titleWeight = Weight.titleWeight
                    TextComponent.text(
                        "\u81ea\u5b9a\u4e49\u7c7b\u578b", Spacing.paddingDefaults(modifier, 0.0f, 0.0f, 0.0f, spacing, 7),
                        textColor, titleSize, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        1573302, 0, 262056
                    )
                    val inputStyle = TextStyleSpec(
                        textColor, TextUnits.fromFloat(14f, composer), null, 0L, null, 0, 0L, null, null, 16777212
                    )
                    val brush = SolidBrush(ColorUtil.color(4290117376L))
                    val fieldWidth = Sizes.fillWidth(modifier, 1.0f)
                    val fieldBackground = Palette.withAlpha(0.15f, ColorUtil.color(4283585106L))
                    val corner = 4f
                    val fieldModifier = Spacing.padding(
                        ModifierExtensions.border(
                            ModifierExtensions.background(fieldWidth, fieldBackground, Corners.rounded(corner)),
                            0.55f, ColorUtil.color(4286874756L), Corners.rounded(corner)
                        ),
                        spacing
                    )
                    // ValueCallback wraps onTextChange and is rebuilt only when composer.f reports
                    // onTextChange as changed or composer.P yields empty. The text field reports
                    // edits through it, while text itself is passed in unchanged.
                    val textChangeChanged = composer.f(onTextChange)
                    var valueChange = composer.P()
                    if (textChangeChanged || valueChange === empty) {
                        valueChange = ValueCallback(11, onTextChange)
                        composer.l0(valueChange)
                    }
                    // The placeholder lambda is remembered under key 1337709522 and captures the
                    // current text, so it can read the field's content. brush is the same color
                    // that the confirm button background uses.
                    TextFields.basic(
                        text, valueChange as (Any?) -> Unit, fieldModifier, false, inputStyle, null, null, false, 0, 0,
                        null, null, null, brush,
                        ComposableLambdas.remember(1337709522, PlaceholderContent(text, 1), composer),
                        composer, 0, 221184, 16344
                    )
                    Spacing.spacer(composer, Sizes.height(modifier, 24f))
                    val rowModifier = Sizes.fillWidth(modifier, 1.0f)
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.spacedBy(spacing), Alignments.centerVertically, composer, 6)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    // row node with the two buttons
                    composer.e0()
                    if (composer.S) {
                        composer.k(create)
                    } else {
                        composer.o0()
                    }
                    // The row node repeats the column's setter sequence. KeyHashUpdater.update
                    // takes the key hash and attach together in place of the separate u_2.x and
                    // u_2.F calls.
                    u_2.J(composer, rowPolicy, setPolicy)
                    u_2.J(composer, rowLocals, setLocals)
                    KeyHashUpdater.update(rowKeyHash, composer, setKeyHash, composer, attach)
                    u_2.J(composer, rowMaterialized, setModifier)
                    val contentPadding = ButtonStyle.contentPadding
                    val cancelColors = ButtonStyle.colors(ColorUtil.color(4282006074L), textColor, 0L, 0L, composer, 12)
                    val buttonCorner = 8f
                    val cancelShape = Corners.rounded(buttonCorner)
                    // Both buttons take weight 1 within the row and height 48, so they split the
                    // row width equally after the 16 gap.
                    val cancelWeight = RowWeights.weight(modifier, 1.0f)
                    val buttonHeight = 48f
                    Controls.button(
                        onCancel, Sizes.height(cancelWeight, buttonHeight), false, cancelShape, cancelColors, null, null,
                        null, ChipComponents.firstButtonContent, composer, 805306368, 484
                    )
                    val confirmColors = ButtonStyle.colors(
                        ColorUtil.color(4290117376L), ColorUtil.color(4279505943L), 0L, 0L, composer, 12
                    )
                    val confirmShape = Corners.rounded(buttonCorner)
                    Controls.button(
                        onConfirm, Sizes.height(RowWeights.weight(modifier, 1.0f), buttonHeight), false, confirmShape,
                        confirmColors, null, null, null, ChipComponents.secondButtonContent, composer, 805306368, 484
                    )
                    // The first p(true) closes the button row and the second closes the outer
                    // column. Both must stay after the confirm button.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            4 -> {
                val brush = first as SolidBrush
                val fieldState = second as FieldState
                val fieldValue = third as FieldValue
                val mapping = fourth as FieldMapping
                val modifier = p1 as UiModifier
                val composer = p2 as t_2
                // The b0 opened here is closed by the p(false) right before the result is
                // returned. Each arm of the branch below opens and closes its own group, so both
                // arms leave the same balance.
                composer.b0(-84507373)
                val flag = composer.j(AppLocals.flagLocal) as Boolean
                val flagChanged = composer.g(flag)
                var remembered = composer.P()
                // ModeState is rebuilt only when composer.g reports the flag read from
                // AppLocals.flagLocal as changed, or composer.P yields empty. The same instance
                // therefore carries over while the flag stays the same.
                if (flagChanged || remembered === empty) {
                    remembered = ModeState(flag)
                    composer.l0(remembered)
                }
                val modeState = remembered as ModeState
                // 16L marks a brush without a color
                val brushSet = if (brush.color == 16L) 0 else 1
                val result: UiModifier
                // Key handling is attached only when all four hold: the window's active state is
                // true, fieldState is active, the selection is collapsed, and the brush has a
                // color. If any fails, the caller's modifier is dropped and EmptyModifier.instance
                // is returned.
                if (((composer.j(AppLocals.windowLocal) as WindowStateImpl).activeState as t2).value as Boolean &&
                    fieldState.isActive() && Range.isCollapsed(fieldValue.selection) && brushSet != 0
                ) {
                    composer.b0(-707487962)
                    val text = fieldValue.text
                    val selection = fieldValue.selection
                    val range = Range(selection)
                    // The SelectionEffect is rebuilt only when composer.h reports modeState as
                    // changed or composer.P yields empty. u_2.h then receives the current text and
                    // a copy of the selection range along with it.
                    val stateChanged = composer.h(modeState)
                    var effect = composer.P()
                    if (stateChanged || effect === empty) {
                        effect = SelectionEffect(modeState, null, 14)
                        composer.l0(effect)
                    }
                    u_2.h(text, range, effect as (Any?, Any?) -> Any?, composer)
                    // The KeyHandler captures five inputs, so any change in modeState, mapping,
                    // fieldValue, fieldState or brush rebuilds it. A stale capture would otherwise
                    // act on an old value or selection.
                    val handlerChanged = composer.h(modeState) or composer.h(mapping) or composer.f(fieldValue) or
                        composer.h(fieldState) or composer.f(brush)
                    var keyHandler = composer.P()
                    if (handlerChanged || keyHandler === empty) {
                        val handler = KeyHandler(modeState, mapping, fieldValue, fieldState, brush, 2)
                        composer.l0(handler)
                        keyHandler = handler
                    }
                    // The key handler is layered onto the modifier passed in as p1. Only this path
                    // keeps the caller's modifier.
                    result = KeyModifiers.handleKeys(modifier, keyHandler as (Any?) -> Unit)
                    composer.p(false)
                } else {
                    composer.b0(-705473241)
                    composer.p(false)
                    result = EmptyModifier.instance
                }
                composer.p(false)
                result
            }
            5 -> {
                val scope = third as TaskScope
                val sheetState = fourth as ModalSheetState
                val onConfirm = first as () -> Unit
                val onCancel = second as () -> Unit
                val composer = p2 as t_2
                val changed = p3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = EmptyModifier.instance
                    val columnModifier = Spacing.symmetricPaddingDefaults(
                        Sizes.height(Sizes.fillWidth(modifier, 1.0f), 170f), 16f, 0.0f, 2
                    )
                    val center = Alignments.centerHorizontally
                    // The column centers its children horizontally. The fixed height of 170
                    // combines with the two filler spacers around the message to center the
                    // message vertically, with the actions below it.
                    val policy = ColumnPolicies.columnPolicy(Arrangements.top, center, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val create = NodeOps.create
                    // column node
                    composer.e0()
                    if (composer.S) {
                        composer.k(create)
                    } else {
                        composer.o0()
                    }
                    u_2.J(composer, policy, NodeOps.setPolicy)
                    u_2.J(composer, locals, NodeOps.setLocals)
                    u_2.x(composer, keyHash, NodeOps.setKeyHash)
                    u_2.F(composer, NodeOps.attach)
                    u_2.J(composer, materialized, NodeOps.setModifier)
                    Spacing.spacer(composer, ColumnArea.filler())
                    val textSize = 14f
                    val fontSize = TextUnits.fromFloat(textSize, composer)
                    val bodyWeight = Weight.bodyWeight
                    val baseColor = Palette.defaultColor
                    // The message uses the default palette color at 90% alpha, while the cancel
                    // text below uses 85%. textSize is also passed as a padding value to the
                    // message.
                    val messageColor = Palette.withAlpha(0.9f, baseColor)
                    TextComponent.text(
                        "\u70b9\u51fb\u540e\u5c06\u6e05\u7a7a\u5f53\u524d\u6587\u6848\uff0c\u662f\u5426\u7ee7\u7eed\uff1f",
                        Spacing.paddingDefaults(modifier, 0.0f, textSize, 0.0f, 0.0f, 13), messageColor, fontSize,
                        bodyWeight, null, 0L, null, Align(3), 0L, 0, false, 0, 0, null, composer, 1573302, 0, 261032
                    )
                    Spacing.spacer(composer, ColumnArea.filler())
                    val buttonModifier = Sizes.fillWidth(modifier, 1.0f)
                    val buttonColor = ColorUtil.color(4282006074L)
                    val buttonShape = Corners.rounded(10f)
                    // The confirm action captures scope, sheetState and onConfirm, and is rebuilt
                    // when any of them reports a change. SheetHideAction gets 3 here and 4 for
                    // cancel, so the two share one class but take different paths.
                    val confirmChanged = composer.h(scope) or composer.f(sheetState) or composer.f(onConfirm)
                    var confirmAction = composer.P()
                    if (confirmChanged || confirmAction === empty) {
                        confirmAction = SheetHideAction(scope, sheetState, onConfirm, 3)
                        composer.l0(confirmAction)
                    }
                    Surfaces.clickableSurface(
                        confirmAction as () -> Unit, buttonModifier, false, buttonShape, buttonColor, 0L, 0.0f, 0.0f,
                        null, null, DialogContents.confirmLabel, composer, 24624, 996
                    )
                    val cancelSize = TextUnits.fromFloat(textSize, composer)
                    val cancelColor = Palette.withAlpha(0.85f, baseColor)
                    // The cancel path mirrors confirm but wraps onCancel. It is attached through a
                    // clickable modifier on plain text rather than a clickable surface.
                    val cancelChanged = composer.h(scope) or composer.f(sheetState) or composer.f(onCancel)
                    var cancelAction = composer.P()
                    if (cancelChanged || cancelAction === empty) {
                        cancelAction = SheetHideAction(scope, sheetState, onCancel, 4)
                        composer.l0(cancelAction)
                    }
                    TextComponent.text(
                        "\u53d6\u6d88",
                        Spacing.symmetricPaddingDefaults(
                            ModifierExtensions.clickable(15, null, modifier, cancelAction as () -> Unit, false), 0.0f, 6f, 1
                        ),
                        cancelColor, cancelSize, bodyWeight, null, 0L, null, Align(3), 0L, 0, false, 0, 0, null, composer,
                        1573254, 0, 261032
                    )
                    kotlin.jvm.internal.q_2.v(modifier, 8f, composer, true)
                } else {
                    composer.V()
                }
                Unit
            }
            6 -> {
                val onAvatarClick = first as () -> Unit
                val card = fourth as CardInfo
                val onNameClick = second as () -> Unit
                val onTagsClick = third as () -> Unit
                val composer = p2 as t_2
                val changed = p3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The avatar row passes onAvatarClick twice: once captured in AvatarContent,
                    // remembered under key 878538081, and once as the row's own click.
                    CardRows.row(
                        "\u5934\u50cf", null,
                        ComposableLambdas.remember(878538081, AvatarContent(onAvatarClick, card, 1), composer),
                        onAvatarClick, composer, 390, 2
                    )
                    val dividerColor = ColorUtil.color(4280558633L)
                    val thickness = 0.5f
                    Controls.divider(null, thickness, dividerColor, composer, 432, 1)
                    // An empty name shows the fixed prompt string instead. Tags are shown joined
                    // with the separator in the code, so ["a", "b"] becomes a, separator, b, and
                    // an empty list shows a fixed prompt instead.
                    val name = card.name
                    val tags = card.tags
                    CardRows.row(
                        "\u540d\u5b57", if (name.length == 0) "\u8bf7\u586b\u5199\u8bcd\u6761\u540d\u79f0" else name,
                        null, onNameClick, composer, 6, 4
                    )
                    Controls.divider(null, thickness, ColorUtil.color(4280558633L), composer, 432, 1)
                    CardRows.row(
                        "\u6807\u7b7e",
                        if (tags.isEmpty()) "\u8bf7\u6dfb\u52a0\u81ea\u5b9a\u4e49\u6807\u7b7e" else tags.joinToString("\u3001"),
                        null, onTagsClick, composer, 6, 4
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            7 -> {
                val controller = second as ConceptSelectViewModel
                val context = third as Context
                val keywordState: State<*> = fourth as MutableState<*>
                val contentModifier = p1 as UiModifier
                val composer = p2 as t_2
                var changed = p3 as Int
                // When the low bits 2 and 4 are both clear, the modifier is compared to set one of
                // them. changed = 16 becomes 18 if unchanged and 20 if changed. In the check
                // below, 18 and 0x13 = 18 makes the second argument false, and 20 gives 16, making
                // it true.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(contentModifier)) 4 else 2
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val searchKeyword = keywordState.value as String
                    val tapChanged = composer.h(controller) or composer.h(context)
                    var tapAction = composer.P()
                    if (tapChanged || tapAction === empty) {
                        // The tap callback is a different ComposeLambda class, in app.compose2,
                        // built with controller, 21 and context. It is rebuilt when composer.h
                        // reports controller or context as changed.
                        tapAction = app.compose2.ComposeLambda(controller, 21, context)
                        composer.l0(tapAction)
                    }
                    val onItemTapped = tapAction as (Any?, Any?) -> Any?
                    val results = SearchResultsContent(searchKeyword, 16, onItemTapped)
                    // The current keyword is read from keywordState on each run, and the results
                    // content is wrapped under key -2123485083. Only bits 2, 4 and 8 of changed
                    // (and 0xe) are forwarded, so 20 passes 4.
                    LambdaHolder(results, -2123485083, true).invoke(contentModifier, composer, changed and 0xe)
                } else {
                    composer.V()
                }
                Unit
            }
            else -> {
                val labelSource = second as (Any?, Any?) -> Any?
                val scopeContent = fourth as (Any?, Any?, Any?) -> Any?
                val onClick = first as () -> Unit
                val labelScope = p1 as LabelScope
                val composer = p2 as t_2
                var changed = p3 as Int
                // The same bit step as body 7, applied to the label scope: if neither bit 2 nor
                // bit 4 is set, composer.f on labelScope sets 4 when changed and 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(labelScope)) 4 else 2
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // labelSource is called with the composer and 0, and its result is cast to
                    // String. A blank result, such as "" or spaces only, is passed to
                    // Requirements.illegalArgument with a message before rendering.
                    val label = labelSource.invoke(composer, 0) as String
                    if (label.isBlank()) {
                        Requirements.illegalArgument("Label must not be blank")
                    }
                    // Shifting by 9 and masking with 0x1c00 moves change bits 2, 4 and 8 up to
                    // 1024, 2048 and 4096. For example, changed = 20 gives 20 shl 9 = 10240, and
                    // 10240 and 0x1c00 = 2048, which is 4 moved to the argument position the
                    // renderer expects.
                    LabelRenderer.instance.render(
                        label, true, labelScope, scopeContent, onClick, composer, (changed shl 9) and 0x1c00
                    )
                } else {
                    composer.V()
                }
                Unit
            }
        }
    }
}
