/*
 * Builds the Compose screens for picking a short list of chosen items: a header with close and
 * confirm buttons, a removable list of chosen chips, a search field, a limit hint, and a
 * caller-supplied area that fills the rest. TagEditorPanel only lays these out and holds no
 * selection of its own. TagEditorScreen feeds it strings from TextStateViewModel, while
 * ConceptPicker keeps ConceptSimple objects in that view model's selectionFlow and shows only
 * their names. The keyword typed into the field goes to the view model, and for ConceptPicker on
 * to ConceptViewModel, whose uiState fills the result list. TagEditorComposables lets Java callers
 * compose these screens by passing a composer and change flags.
 */
package app.theme

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.t_2
import com.evbevio.sharedapi.ConceptSimple
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import sizing.dpToSp
import app.theme.editor.TagEditorPalette as ColorPalette
import app.theme.editor.TagSearchResults
import composebridge.composeIn
import app.concept3.ConceptViewModel
import app.concept3.CoroutineTaskRunner
import com.evbevio.sharedapi.toConceptSimple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * 添加按钮行组件
 */
@Composable
fun AddTagRow(
    onCloseClick: () -> Unit,
    onConfirmClick: () -> Unit,
) {
    // SpaceBetween pushes the close button to the start and the confirm button to the end, leaving
    // the title between them.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onCloseClick) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
        Text(
            "加入次元",
            color = ColorPalette.textPrimary,
            fontSize = dpToSp(16.dp),
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Default,
        )
        IconButton(onClick = onConfirmClick) {
            Icon(Icons.Default.Check, contentDescription = null)
        }
    }
}

/**
 * 标签编辑面板（UI 层）
 */
@Composable
fun TagEditorPanel(
    modifier: Modifier,
    text: String,
    tags: List<String>,
    onCloseClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onTextChange: (String) -> Unit,
    onClearClick: () -> Unit,
    onRemoveClick: (String) -> Unit,
    content: @Composable (Modifier) -> Unit,
) {
    // The list state is created here rather than in TagList so that the effect below can scroll
    // the list that TagList shows.
    val listState = rememberLazyListState()
    // 标签数量变化时滚动到最后一个标签
    val lastIndex = remember(tags.size) { (tags.size - 1).coerceAtLeast(0) }
    // The effect is keyed on the count, so it runs after both additions and removals. With 3 tags
    // it scrolls to index 2. The empty check skips scrolling when TagList is not composed, which
    // is also the case where lastIndex was coerced to 0.
    LaunchedEffect(tags.size) {
        if (tags.isNotEmpty()) {
            listState.animateScrollToItem(lastIndex)
        }
    }
    Column(
        modifier = modifier.fillMaxSize().background(ColorPalette.background),
    ) {
        AddTagRow(onCloseClick, onConfirmClick)

        // 选中的标签列表
        if (tags.isNotEmpty()) {
            // The list is shown only when something is chosen. The search field's top padding
            // below switches between 12 and 16 dp so the gap under the header stays the same when
            // the list is absent.
            TagList(
                tags, listState, onRemoveClick,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 16.dp),
            )
        }

        // 搜索输入框
        SearchField(
            text, onTextChange, onClearClick,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                .padding(top = if (tags.isEmpty()) 16.dp else 12.dp),
        )

        // 标签数量提示
        Text(
            "最多可以添加5个",
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 8.dp),
            color = ColorPalette.textSecondary,
            fontSize = dpToSp(12.dp),
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default,
        )
        HorizontalDivider(
            modifier = Modifier.padding(top = 12.dp),
            color = ColorPalette.divider,
        )
        // weight(1f) gives the caller's content all the height the fixed rows above leave over. It
        // is built here because weight exists only inside this Column's scope.
        content(Modifier.fillMaxWidth().weight(1f))
    }
}

/**
 * 标签编辑面板 Composable
 */
@Composable
fun TagEditorScreen(
    modifier: Modifier = Modifier,
    tags: List<String>,
    onCloseClick: () -> Unit,
    onConfirm: (List<String>) -> Unit,
    viewModel: TextStateViewModel = viewModel(),
) {
    // The context is read during composition because the content lambda passes it on to
    // TagSearchResults.
    val context = LocalContext.current

    val keyword by viewModel.searchKeyword.collectAsState()
    val selectedTags by viewModel.selectedTags.collectAsState()
    // Keyed on Unit, so the view model is seeded from tags only when this screen enters
    // composition. Later changes to the tags argument are not picked up.
    LaunchedEffect(Unit) {
        viewModel.initSelectedTags(tags)
    }
    // onConfirmClick captures selectedTags from the latest recomposition, so confirming passes the
    // list as it is currently shown.
    TagEditorPanel(
        modifier = modifier,
        text = keyword,
        tags = selectedTags,
        onCloseClick = onCloseClick,
        onConfirmClick = { onConfirm(selectedTags) },
        onTextChange = viewModel::updateSearchKeyword,
        onClearClick = viewModel::clearSearchKeyword,
        onRemoveClick = { viewModel.removeTag(it) },
        content = { contentModifier ->
            TagSearchResults(contentModifier, viewModel, context, keyword)
        },
    )
}

@Composable
fun SearchField(
    text: String,
    onTextChange: (String) -> Unit,
    onClearClick: () -> Unit,
    modifier: Modifier,
) {
    // The clear icon appears only while there is text. Transparent indicator colours hide the
    // underline, so only the rounded container shape shows.
    TextField(
        value = text,
        onValueChange = onTextChange,
        modifier = modifier,
        placeholder = { Text("搜索") },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        trailingIcon = {
            if (text.isNotEmpty()) {
                IconButton(onClick = onClearClick) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        },
        singleLine = true,
        shape = RoundedCornerShape(10.dp),
        colors = TextFieldDefaults.colors(
            focusedTextColor = ColorPalette.textPrimary,
            unfocusedTextColor = ColorPalette.textPrimary,
            focusedContainerColor = ColorPalette.surface,
            unfocusedContainerColor = ColorPalette.surface,
            disabledContainerColor = ColorPalette.surface,
            cursorColor = ColorPalette.accent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            focusedLeadingIconColor = ColorPalette.textSecondary,
            unfocusedLeadingIconColor = ColorPalette.textSecondary,
            focusedTrailingIconColor = ColorPalette.textSecondary,
            unfocusedTrailingIconColor = ColorPalette.textSecondary,
            focusedPlaceholderColor = ColorPalette.textSecondary,
            unfocusedPlaceholderColor = ColorPalette.textSecondary,
        ),
    )
}

@Composable
fun TagList(tags: List<String>, state: LazyListState, onRemove: (String) -> Unit, modifier: Modifier) {
    // The scroll state comes from TagEditorPanel so its effect can move this list. Chips are
    // stacked vertically 8 dp apart.
    LazyColumn(
        modifier = modifier, state = state, verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(tags) { tag ->
            MentionItem(tag) { onRemove(tag) }
        }
    }
}

@Composable
fun MentionItem(text: String, onClick: () -> Unit) {
    // A 999 dp radius is larger than any chip height, so the corners clip to a full pill. Padding
    // comes after clip and background, so it sits inside the pill.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(999.dp))
            .background(ColorPalette.surface)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            "@$text",
            color = ColorPalette.textPrimary,
            fontSize = dpToSp(14.dp),
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default,
        )
        // The close button is shrunk to 18 dp to keep the chip compact. Tapping it hands this
        // chip's text to the removal callback given by TagList.
        IconButton(onClick = onClick, modifier = Modifier.size(18.dp)) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}

/** Java's entry to the tag editor: app.ui.ComposeContentLambda kind 12 restarts TagEditorScreen through it. */
object TagEditorComposables {
    /**
     * The body calls the top-level AddTagRow by its full name, because the bare name here would
     * resolve to this method itself. The Function0 arguments are wrapped so they fit the () ->
     * Unit parameters.
     */
    @JvmStatic
    fun AddTagRow(onCloseClick: Function0<*>, onConfirmClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer, changed) { app.theme.AddTagRow({ onCloseClick() }, { onConfirmClick() }) }

    @JvmStatic
    fun TagEditor(modifier: Modifier, tags: List<String>, onCloseClick: Function0<*>, onConfirm: Function1<*, *>, viewModel: TextStateViewModel, composer: t_2, changed: Int) {
        // The unchecked cast lets the Java-supplied Function1 be called with the confirmed
        // List<String>. Its return value is discarded.
        @Suppress("UNCHECKED_CAST")
        val confirm = onConfirm as (List<String>) -> Any?
        composeIn(composer, changed) { TagEditorScreen(modifier, tags, { onCloseClick() }, { confirm(it) }, viewModel) }
    }

    /**
     * The publish page's 加入次元 sheet (app.feed.ui.ComposeContentLambda kind 10): [options] are the
     * concepts chosen so far; the sheet is [ConceptPicker].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun picker(modifier: Modifier?, options: List<*>, onDismiss: () -> Any?, onSelect: (Any?) -> Any?, title: String?, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            // A null modifier falls back to the empty Modifier. options are cast to ConceptSimple
            // and become the picker's chosen list. onDismiss and onSelect are wrapped to fit the
            // Unit-returning callbacks that ConceptPicker takes.
            ConceptPicker(modifier ?: Modifier, options as List<ConceptSimple>, { onDismiss() }, { onSelect(it) })
        }
}

/**
 * The 加入次元 panel over concepts: the chosen ones (TextStateViewModel's selection, filled once from
 * [chosen] by CoroutineTaskRunner 2), the search field, and below it the concepts to join from
 * concept3.ConceptViewModel (the recommendations for an empty keyword, else the search); a tap on one
 * adds it (each once, at most five), the check hands the chosen ones to [onConfirm].
 */
@Composable
fun ConceptPicker(
    modifier: Modifier,
    chosen: List<ConceptSimple>,
    onCloseClick: () -> Unit,
    onConfirm: (List<ConceptSimple>) -> Unit,
    tags: TextStateViewModel = viewModel(key = "join_concept_tags"),
    concepts: ConceptViewModel = viewModel(key = "join_concept_list"),
) {
    val context = LocalContext.current
    // The two view models use separate keys, so they are distinct instances from each other and
    // from an unkeyed TextStateViewModel such as TagEditorScreen's default.
    val keyword by tags.searchKeyword.collectAsState()
    // The selection is read from selectionState, while the remove and tap handlers below write to
    // selectionFlow. The panel shows names only, so a concept with a null name gets an empty chip
    // label.
    @Suppress("UNCHECKED_CAST")
    val selected by (tags.selectionState as StateFlow<List<ConceptSimple>>).collectAsState()
    val found by concepts.uiState.collectAsState()
    // Because the effect is keyed on chosen, it restarts the runner whenever an unequal chosen
    // list is passed in.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(chosen, block = CoroutineTaskRunner(2, chosen, null, tags) as suspend CoroutineScope.() -> Unit)
    // The list follows the keyword through the view model's debounced events (CoroutineTaskRunner 1).
    LaunchedEffect(keyword) { concepts.events.tryEmit(keyword) }
    // The panel reports removals by name, so the ConceptSimple list is filtered by name to rebuild
    // the selection. Every selected concept sharing that name is dropped.
    TagEditorPanel(
        modifier = modifier,
        text = keyword,
        tags = selected.map { it.name.orEmpty() },
        onCloseClick = onCloseClick,
        onConfirmClick = { onConfirm(selected) },
        onTextChange = tags::updateSearchKeyword,
        onClearClick = tags::clearSearchKeyword,
        onRemoveClick = { name -> tags.selectionFlow.value = selected.filter { it.name.orEmpty() != name } },
        content = { contentModifier ->
            LazyColumn(contentModifier) {
                // Each row is a tappable name taken from ConceptViewModel's current uiState items.
                items(found.items) { detail ->
                    Text(
                        detail.name.orEmpty(),
                        Modifier.fillMaxWidth().clickable {
                            // Order matters. The duplicate check, which compares conceptId, runs
                            // before the limit check, so tapping an already chosen concept while
                            // five are selected shows the already-added toast. With four selected,
                            // a new concept is appended through toConceptSimple, making five, and
                            // the next new tap hits the limit toast.
                            when {
                                selected.any { it.conceptId == detail.conceptId } -> Toast.makeText(context, "该次元已添加", Toast.LENGTH_SHORT).show()
                                selected.size >= 5 -> Toast.makeText(context, "最多只能添加5个次元", Toast.LENGTH_SHORT).show()
                                else -> tags.selectionFlow.value = selected + detail.toConceptSimple()
                            }
                        }.padding(horizontal = 16.dp, vertical = 12.dp),
                        color = ColorPalette.textPrimary,
                        fontSize = dpToSp(15.dp),
                    )
                }
            }
        },
    )
}
