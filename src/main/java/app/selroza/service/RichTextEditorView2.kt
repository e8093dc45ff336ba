/*
 * Keeps an Android rich-text view and a stored description in step through remembered state. A
 * change to the stored description is pulled into the editor content by
 * MentionInsertCoroutine.sync. A content change is turned back into markup by toDescription and
 * written only when it differs, so the two effects do not keep feeding each other. A shared flow
 * carries typed mention queries to the callbacks. The mention entity map is shared by the view
 * factory, the sync, the command loop and the markup conversion.
 */
package app.selroza.service

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import app.callbacks2.ThreeArgCallback
import app.home.ui.MappingFlow
import com.evbevio.selroza.features.descriptioneditor.richtext.DescriptionEntity
import com.evbevio.selroza.features.descriptioneditor.richtext.EditorContent
import com.evbevio.selroza.features.descriptioneditor.richtext.EditorUpdateLoop
import com.evbevio.selroza.features.descriptioneditor.richtext.Mention
import com.evbevio.selroza.features.descriptioneditor.richtext.MentionEntity
import com.evbevio.selroza.features.descriptioneditor.richtext.MentionInsertCoroutine
import com.evbevio.selroza.features.descriptioneditor.richtext.MentionType
import com.evbevio.selroza.features.descriptioneditor.richtext.RichEditText
import com.evbevio.selroza.features.descriptioneditor.richtext.RichEditTextFactory
import com.evbevio.selroza.features.descriptioneditor.richtext.RichEditTextUpdater
import com.evbevio.selroza.features.descriptioneditor.richtext.RichTextEditorConfig
import com.evbevio.selroza.features.descriptioneditor.richtext.TextSegment
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The description editor (RichEditText) over the repository's description: RichEditTextFactory
 * makes the view, RichEditTextUpdater binds it, the [commands] (the page's edit actions, mapped
 * by MappingFlow kind 7) go in through EditorUpdateLoop, and each edit goes back to the
 * repository as markup. Typing "@" shows the mention list and calls [onMentionQuery]; each
 * typed query goes to [onMentionUser].
 */
@Composable
fun RichTextEditorView2(
    repository: MentionRepository,
    isEditingState: MutableState<Boolean>,
    isShowingMentionListState: MutableState<Boolean>,
    commands: () -> Flow<Any?>,
    onMentionUser: ((String?) -> Unit)?,
    onMentionTopic: ThreeArgCallback?,
    onMentionQuery: (() -> Unit)?,
    config: RichTextEditorConfig,
    maxHeight: Dp? = null,
    modifier: Modifier = Modifier,
) {
    // Mention entities by id, kept across recompositions; toDescription takes avatars from here.
    val entries = remember { LinkedHashMap<String, MentionEntity>() }
    // An empty run list until the first sync or edit fills it.
    val contentState = remember { mutableStateOf(EditorContent(ArrayList<Any?>())) }
    // Starts null; the command loop below is keyed on it and restarts whenever it changes.
    val editorRef = remember { mutableStateOf<RichEditText?>(null) }
    // Two spare slots with DROP_OLDEST: if a third query arrives before collection, the oldest is
    // lost and emitters never wait.
    val queries = remember { MutableSharedFlow<String>(extraBufferCapacity = 2, onBufferOverflow = BufferOverflow.DROP_OLDEST) }
    // Read on every recomposition, so the sync effect restarts whenever the stored description
    // changes by equality.
    val description = repository.getValue()
    LaunchedEffect(description) { MentionInsertCoroutine.sync(repository, entries, contentState) }
    // Skipping equal values means content rebuilt from the same description is never written back.
    LaunchedEffect(contentState.value) {
        val next = contentState.value.toDescription(entries)
        if (next != repository.getValue()) repository.setValue(next)
    }
    // An empty query first fires onMentionQuery; every query, the empty one included, then goes to
    // onMentionUser.
    LaunchedEffect(queries) {
        queries.collect { query ->
            if (query.isEmpty()) onMentionQuery?.invoke()
            onMentionUser?.invoke(query)
        }
    }
    // commands() is called anew on each restart, and its items pass through MappingFlow kind 7
    // before reaching the view.
    LaunchedEffect(editorRef.value) { EditorUpdateLoop(MappingFlow(commands(), 7), editorRef, entries).run() }
    // The factory receives the query flow, both flags, the repository, content state and entries;
    // the updater receives the editor reference and content state.
    AndroidView(
        factory = RichEditTextFactory(
            config, queries, {}, isShowingMentionListState, repository, contentState, entries, isEditingState, maxHeight,
        ),
        modifier = modifier,
        update = RichEditTextUpdater(config, {}, isEditingState, editorRef, contentState),
    )
}

/**
 * The editor's runs as description markup: each mention as `@{concept_<id>}` or `@{user_<id>}`,
 * listed once in its related list (the form parseDescription reads back).
 */
fun EditorContent.toDescription(entries: Map<String, MentionEntity>): DescriptionEntity {
    val text = StringBuilder()
    // Insertion-ordered maps keep each mention's first position, and putIfAbsent drops later
    // repeats of the same id.
    val concepts = LinkedHashMap<String, MentionEntity>()
    val users = LinkedHashMap<String, MentionEntity>()
    for (run in runs) {
        // Runs that are neither text nor mention add nothing.
        when (run) {
            is TextSegment -> text.append(run.text)
            is Mention -> {
                val ref = run.ref
                val isUser = ref.type == MentionType.USER
                // A concept with id 42 adds @{concept_42}; a user with id 7 adds @{user_7}.
                text.append(if (isUser) "@{user_${ref.id}}" else "@{concept_${ref.id}}")
                // Name, kind and lock come from the run; the avatar comes from entries and is null
                // when the id has no entry there.
                val entity = MentionEntity(ref.id, ref.name, isUser, entries[ref.id]?.avatar, ref.isLocked)
                (if (isUser) users else concepts).putIfAbsent(ref.id, entity)
            }
        }
    }
    // A mention used twice leaves two tokens in the text but one list entry; users and concepts
    // are deduplicated separately.
    return DescriptionEntity(text.toString(), concepts.values.toList(), users.values.toList())
}
