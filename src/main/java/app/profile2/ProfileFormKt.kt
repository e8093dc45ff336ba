/*
 * Builds the single-field profile editing screen and the small input widgets it uses.
 * ProfileFieldItem holds the edited value, a modified flag, an error message and a picked date in
 * remembered state. It chooses one editor by the field type's ordinal and reruns ProfileValidation
 * each time the value changes. The save button appears only once the value is modified and valid.
 * For birthdays, BirthdayPicker's three SelectableFieldList wheels produce a date, which is
 * written back as a "yyyy-MM-dd" string so it passes through the same validation path as typed
 * text.
 */
@file:JvmName("ProfileFormKt")

package app.profile2

import app.compose.core.NavigationHelper
import androidx.compose.runtime.u_2
import androidx.compose.runtime.z0_2
import app.ui.UiActionRunner
import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import app.concept.ui.dpToEm as fixedSp
import app.media.picker.SystemBarsEffect

const val UNSET_FLAG = 0

/**
 * SCREEN_BACKGROUND is used as the screen fill, the picker sheet colour and the fade colour at the
 * wheel edges, so changing it changes all three together.
 */
val SCREEN_BACKGROUND = Color(0xFF181A20)
val DIVIDER_COLOR = Color(0xFF1F1D22)
val SURFACE_GRAY = Color(0xFF414141)
val ACCENT_GREEN = Color(0xFFB5FF00)
val HINT_GRAY = Color(0xFF8F8F8F)

@Composable
fun BioTextField(
    bio: String,
    onChange: (String) -> Unit,
    error: String?,
    focusRequester: FocusRequester
) {
    // Holds a full TextFieldValue instead of a String so the cursor and selection survive
    // recomposition. The cursor starts after the last character, e.g. a 12-character bio opens
    // with the caret at 12.
    var state by remember { mutableStateOf(TextFieldValue(bio, TextRange(bio.length))) }
    // Keep the editor in sync when the value is replaced from outside
    LaunchedEffect(bio) {
        // Comparing first means an edit that this field already reported through onChange, and
        // that comes back as the same bio, does not reset the cursor to the end.
        if (state.text != bio) {
            state = TextFieldValue(bio, TextRange(bio.length))
        }
    }

    Column(Modifier.padding(horizontal = 21.dp)) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(130.dp)
                .background(SURFACE_GRAY, RoundedCornerShape(7.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            BasicTextField(
                value = state,
                onValueChange = {
                    state = it
                    onChange(it.text)
                },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 20.dp)
                    .focusRequester(focusRequester),
                textStyle = TextStyle(color = Color.White, fontSize = fixedSp(16f), fontWeight = FontWeight.Medium),
                cursorBrush = SolidColor(ACCENT_GREEN)
            )
            // The counter only changes colour past 100; nothing here stops typing beyond that, so
            // enforcing the limit is left to the error passed in.
            Row(Modifier.align(Alignment.BottomEnd)) {
                Text(
                    state.text.length.toString(),
                    color = if (state.text.length > 100) Color.Red else HINT_GRAY,
                    fontSize = fixedSp(10f),
                    fontWeight = FontWeight.Medium
                )
                Text("/100", color = HINT_GRAY, fontSize = fixedSp(10f), fontWeight = FontWeight.Medium)
            }
        }
        // The spacer and message are added only when there is an error, so the layout height
        // changes as the error appears or clears.
        if (error != null) {
            Spacer(Modifier.height(8.dp))
            Text(error, color = Color.Red, fontSize = fixedSp(10f))
        }
    }
}

// ======== birthday selector ========

@Composable
fun BirthdayField(
    selected: String,
    onPick: () -> Unit
) {
    Column(Modifier.padding(horizontal = 21.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(SURFACE_GRAY, RoundedCornerShape(7.dp))
                .clickable(onClick = onPick)
                .padding(horizontal = 18.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("\u751f\u65e5\u4fe1\u606f", color = Color.White, fontSize = fixedSp(13f), fontWeight = FontWeight.Medium)
            Spacer(Modifier.weight(1f))
            // An empty string is the "not chosen yet" state: the fixed placeholder is shown in
            // light gray, and any non-empty value is shown as given in white.
            val display = if (selected.length == 0) "\u8bf7\u9009\u62e9\u751f\u65e5" else selected
            Text(
                display,
                color = if (selected.length == 0) Color.LightGray else Color.White,
                fontSize = fixedSp(13f),
                fontWeight = FontWeight.Medium
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BirthdayPicker(
    date: Date,
    onConfirm: (Date) -> Unit,
    onDismiss: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // The calendar is rebuilt on every recomposition, but the remembered states below read it only
    // once, so later changes to date do not move the wheels.
    val calendar = Calendar.getInstance()
    calendar.time = date

    val minYear = 1900
    // The newest year offered is five years before the current year. The initial year is coerced
    // into 1900..maxYear, so a date picked later than that opens on maxYear.
    val maxYear = Calendar.getInstance().get(Calendar.YEAR) - 5

    val selectedYear = remember { mutableIntStateOf(calendar.get(Calendar.YEAR).coerceIn(minYear, maxYear)) }
    // Calendar months are 0-based, so the wheel keeps 1..12 and adds or subtracts 1 at each
    // boundary with Calendar.
    val selectedMonth = remember { mutableIntStateOf(calendar.get(Calendar.MONTH) + 1) }
    val selectedDay = remember { mutableIntStateOf(calendar.get(Calendar.DAY_OF_MONTH)) }
    val daysInMonth = remember(selectedYear.intValue, selectedMonth.intValue) {
        derivedStateOf {
            val monthCalendar = Calendar.getInstance()
            // clear() removes the current time and any other field values, so only the year and
            // month set next decide the result. getActualMaximum then returns 28 to 31, e.g. 29
            // for a leap year's February.
            monthCalendar.clear()
            monthCalendar.set(selectedYear.intValue, selectedMonth.intValue - 1, 1)
            monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
    }
    // Clamp the day when the selected month gets shorter
    LaunchedEffect(daysInMonth.value) {
        // Example: day 31 is selected and the month changes to April, so daysInMonth becomes 30
        // and the day is set to 30.
        if (selectedDay.intValue > daysInMonth.value) {
            selectedDay.intValue = daysInMonth.value
        }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = SCREEN_BACKGROUND,
        dragHandle = { BottomSheetDefaults.DragHandle(color = HINT_GRAY) }
    ) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 21.dp)) {
            Row(Modifier.fillMaxWidth()) {
                // The list index equals year minus 1900, e.g. 1950 sits at index 50, which is why
                // the initial index passed below subtracts minYear.
                val years = remember(maxYear) { ArrayList((minYear..maxYear).toList()) }
                SelectableFieldList(
                    years,
                    selectedYear.intValue - minYear,
                    { index -> years.getOrNull(index)?.let { selectedYear.intValue = it } },
                    Modifier.weight(1f),
                    isFirstColumn = true
                )
                val months = remember { ArrayList((1..12).toList()) }
                SelectableFieldList(
                    months,
                    selectedMonth.intValue - 1,
                    { index -> months.getOrNull(index)?.let { selectedMonth.intValue = it } },
                    Modifier.weight(1f)
                )
                // Keyed on the month length, so the day wheel's list is rebuilt with 28 to 31
                // entries whenever the year or month changes.
                val days = remember(daysInMonth.value) { ArrayList((1..daysInMonth.value).toList()) }
                SelectableFieldList(
                    days,
                    selectedDay.intValue - 1,
                    { index -> days.getOrNull(index)?.let { selectedDay.intValue = it } },
                    Modifier.weight(1f),
                    isLastColumn = true
                )
            }
            Spacer(Modifier.height(21.dp))
            // picked keeps the current time of day because only year, month and day are set.
            // onConfirm runs from invokeOnCompletion, i.e. after the hide animation ends or is
            // cancelled, so the sheet is not dropped from composition mid-animation.
            SaveButton(onSave = {
                val picked = Calendar.getInstance()
                picked.set(selectedYear.intValue, selectedMonth.intValue - 1, selectedDay.intValue)
                scope.launch { sheetState.hide() }.invokeOnCompletion { onConfirm(picked.time) }
            })
            Spacer(Modifier.height(34.dp))
        }
    }
}

// ======== Gender selector ========

@Composable
fun GenderSelector(selectedId: String, onSelect: (String) -> Unit) {
    Column(Modifier.padding(horizontal = 21.dp)) {
        // The stored value is the option's own label string, so selection is a plain string
        // comparison and a value matching neither label shows no dot.
        GenderOption("\u7537", selectedId == "\u7537") { onSelect("\u7537") }
        Spacer(Modifier.height(11.dp))
        GenderOption("\u5973", selectedId == "\u5973") { onSelect("\u5973") }
    }
}

@Composable
fun GenderOption(
    name: String,
    selected: Boolean,
    onSelect: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(SURFACE_GRAY, RoundedCornerShape(7.dp))
            .clickable(onClick = onSelect)
            .padding(horizontal = 18.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(name, color = Color.White, fontSize = fixedSp(13f), fontWeight = FontWeight.Medium)
        Spacer(Modifier.weight(1f))
        if (selected) {
            Box(Modifier.size(11.dp).background(ACCENT_GREEN, CircleShape))
        }
    }
}

// ======== Nickname text field ========

@Composable
fun NicknameTextField(
    nickname: String,
    onChange: (String) -> Unit,
    focusRequester: FocusRequester
) {
    Column(Modifier.padding(horizontal = 21.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(SURFACE_GRAY, RoundedCornerShape(7.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unlike the other text editors, this one shows no counter and no error line; its
            // caller passes no error to it.
            BasicTextField(
                value = nickname,
                onValueChange = onChange,
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
                textStyle = TextStyle(color = Color.White, fontSize = fixedSp(16f), fontWeight = FontWeight.Medium),
                singleLine = true,
                cursorBrush = SolidColor(ACCENT_GREEN)
            )
        }
    }
}

@Composable
fun NicknameLengthField(
    nickname: String,
    onChange: (String) -> Unit,
    error: String?,
    focusRequester: FocusRequester
) {
    Column(Modifier.padding(horizontal = 21.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(SURFACE_GRAY, RoundedCornerShape(7.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BasicTextField(
                value = nickname,
                onValueChange = onChange,
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
                textStyle = TextStyle(color = Color.White, fontSize = fixedSp(16f), fontWeight = FontWeight.Medium),
                singleLine = true,
                cursorBrush = SolidColor(ACCENT_GREEN)
            )
            Spacer(Modifier.width(8.dp))
            // The count is the String length, so characters outside the Basic Multilingual Plane
            // count as two.
            Text("${nickname.length}/24", color = HINT_GRAY, fontSize = fixedSp(10f), fontWeight = FontWeight.Medium)
        }
        Spacer(Modifier.height(8.dp))
        // With no error, the fixed hint is shown in white. Once validation sets an error, the same
        // line shows that message in red instead.
        Text(
            error ?: "请设置2-24个字符，不包括@<>/\\|*?\":等无效字符",
            color = if (error != null) Color.Red else Color.White,
            fontSize = fixedSp(10f),
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun SaveButton(onSave: () -> Unit) {
    Button(
        onClick = onSave,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 21.dp)
            .height(42.dp),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = ACCENT_GREEN)
    ) {
        Text("\u4fdd\u5b58", color = Color.Black, fontSize = fixedSp(16f), fontWeight = FontWeight.Medium)
    }
}

@Composable
fun FieldTopBar(title: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 21.dp)
            .padding(top = 20.dp, bottom = 30.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // navControllerRef and get() are both null-checked, so tapping back does nothing when no
        // controller is available.
        IconButton(onClick = onBack, modifier = Modifier.size(24.dp)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
        }
        Spacer(Modifier.width(14.dp))
        Text(title, color = Color.White, fontSize = fixedSp(21f), fontWeight = FontWeight.Medium)
    }
}

// ======== Profile field item helper ========

@Composable
fun ProfileFieldItem(
    fieldType: ConceptFormData,
    initialValue: String,
    modifier: Modifier = Modifier
) {
    @Suppress("UNCHECKED_CAST")
    val valueState = remember { u_2.D(initialValue) as z0_2<String> }
    var value by valueState
    val modifiedState = remember { mutableStateOf(false) }
    val isModified by modifiedState
    val errorState = remember { mutableStateOf<String?>(null) }
    val error by errorState
    var showDatePicker by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val view = LocalView.current
    @Suppress("UNCHECKED_CAST")
    val dateState = remember {
        // The birthday string is tried as "yyyy-MM-dd", then as "yyyy-M-d". If both fail, for
        // example on an empty string, the picker opens on today. Other field types always start
        // from today.
        u_2.D(
            if (fieldType == ConceptFormData.BIRTHDAY) {
                try {
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(initialValue) ?: Date()
                } catch (e: Exception) {
                    try {
                        SimpleDateFormat("yyyy-M-d", Locale.getDefault()).parse(initialValue) ?: Date()
                    } catch (e: Exception) {
                        Date()
                    }
                }
            } else {
                Date()
            }
        ) as z0_2<Date>
    }
    var selectedDate by dateState

    // Birthday opens the picker right away, text fields take the focus
    LaunchedEffect(fieldType) {
        if (fieldType == ConceptFormData.BIRTHDAY) {
            showDatePicker = true
        } else if (fieldType.ordinal != 2) {
            focusRequester.requestFocus()
        }
    }
    // isModified and error are recomputed on every edit (ProfileValidation: a name of 2 to 24
    // characters, trimmed, without FileNameSanitizer's characters; an intro of at most 100).
    LaunchedEffect(value) {
        ProfileValidation(0, initialValue, fieldType, valueState, modifiedState, errorState).validate()
    }
    // Trimming means a value of only spaces cannot be saved even when validation has set no error.
    val canSave = error == null && value.trim().length > 0

    SystemBarsEffect(true)
    Box(
        Modifier
            .fillMaxSize()
            .background(SCREEN_BACKGROUND, RectangleShape)
            .statusBarsPadding()
    ) {
        Column(Modifier.fillMaxSize()) {
            FieldTopBar(fieldType.title, onBack = { NavigationHelper.navControllerRef?.get()?.popBackStack() })
            HorizontalDivider(modifier = Modifier.padding(horizontal = 21.dp), color = DIVIDER_COLOR)
            Spacer(Modifier.height(21.dp))
            // The editor is picked by ordinal position, so reordering the ConceptFormData entries
            // changes which editor each field gets. An ordinal above 4 throws.
            when (fieldType.ordinal) {
                0 -> NicknameLengthField(value, { value = it }, error, focusRequester)
                1 -> BioTextField(value, { value = it }, error, focusRequester)
                2 -> GenderSelector(value, { value = it })
                3 -> NicknameTextField(value, { value = it }, focusRequester)
                4 -> BirthdayField(value, { showDatePicker = true })
                else -> throw NoWhenBranchMatchedException()
            }
            Spacer(Modifier.weight(1f))
            // Both checks are required, so a value typed back to its initial text hides the button
            // again, provided validation clears isModified.
            if (isModified && canSave) {
                // The saved field goes back to the edit page (ProfileUpdateChannels) and this page closes.
                SaveButton(onSave = { UiActionRunner(view, fieldType, valueState, dateState, 2).invoke() })
            }
            Spacer(Modifier.height(34.dp))
        }
    }
    if (showDatePicker) {
        // The picker is composed only while showDatePicker is true. Confirming stores the Date,
        // formats it into value (which reruns validation) and closes the sheet, while dismissing
        // leaves value unchanged.
        BirthdayPicker(
            selectedDate,
            onConfirm = { picked ->
                selectedDate = picked
                value = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(picked)
                showDatePicker = false
            },
            onDismiss = { showDatePicker = false }
        )
    }
}

// ==================== Single item selection list (reused) ====================

@Composable
fun <T> SelectableFieldList(
    items: ArrayList<T>,
    initialIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier,
    visibleItemCount: Int = 5,
    isFirstColumn: Boolean = false,
    isLastColumn: Boolean = false
) {
    val itemHeight = 44.dp
    // Because of the two leading spacer rows, the item with this index lands in the centre row on
    // the first frame. For example, initialIndex 3 centres items[3].
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex)
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)

    val highlightModifier = if (isFirstColumn) {
        Modifier.background(Color(0xFF2A2A2A), RoundedCornerShape(topStart = 50.dp, bottomStart = 50.dp))
    } else if (isLastColumn) {
        Modifier.background(Color(0xFF2A2A2A), RoundedCornerShape(topEnd = 50.dp, bottomEnd = 50.dp))
    } else {
        Modifier.background(Color(0xFF2A2A2A), RectangleShape)
    }

    // Reports every change of the top row while scrolling. With two spacers above and five rows
    // visible, a first visible index of k means items[k] is centred, so k is passed straight
    // through as an items index.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }.collect { onSelect(it) }
    }
    // Reports again once scrolling stops, so the final snapped position is delivered even if the
    // index flow emitted nothing new. Callers use getOrNull, so an index past the end is ignored.
    LaunchedEffect(listState.isScrollInProgress) {
        if (!listState.isScrollInProgress) {
            onSelect(listState.firstVisibleItemIndex)
        }
    }

    // Five rows of 44 dp give a 220 dp window, with the highlight bar drawn behind the middle row.
    val pickerHeight = itemHeight * visibleItemCount
    Box(modifier.height(pickerHeight), contentAlignment = Alignment.Center) {
        Box(Modifier.fillMaxWidth().height(itemHeight).then(highlightModifier))
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(pickerHeight)
                .drawWithContent {
                    // The gradient is drawn after the rows, so it fades the top and bottom rows
                    // into the background while the transparent middle stops leave the centred row
                    // clear.
                    drawContent()
                    drawRect(
                        brush = Brush.verticalGradient(
                            listOf(SCREEN_BACKGROUND, Color.Transparent, Color.Transparent, SCREEN_BACKGROUND)
                        )
                    )
                },
            state = listState,
            flingBehavior = flingBehavior
        ) {
            // Two empty rows on each side let the first and last entries reach the center
            items(2) { Spacer(Modifier.height(itemHeight)) }
            items(items.size) { index ->
                Box(Modifier.fillMaxWidth().height(itemHeight), contentAlignment = Alignment.Center) {
                    Text(
                        items[index].toString(),
                        color = if (index == listState.firstVisibleItemIndex) Color.White else HINT_GRAY,
                        fontSize = fixedSp(16f)
                    )
                }
            }
            items(2) { Spacer(Modifier.height(itemHeight)) }
        }
    }
}

/** The field's clear button, an ✕ icon (SwitchedComposableLambda kind 4 restarts it). */
fun ClearIconButton(onClick: Function0<*>, composer: androidx.compose.runtime.t_2, changed: Int) = composebridge.composeIn(composer, changed) {
    // onClick is typed Function0<*>, so its result is discarded inside a Unit lambda that
    // IconButton accepts.
    IconButton(onClick = { onClick() }) {
        Icon(androidx.compose.material.icons.Icons.Filled.Close, contentDescription = "清除", tint = Color.White.copy(alpha = 0.6f))
    }
}
