package com.evbevio.selroza.features.descriptioneditor.richtext

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.home.ui.MentionInsertions
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.concept.ui.scaledSp
import app.selroza.service.ObservableValue

// Moved out of RichTextEditorKt.kt: the editor wrapper of another version (RichEditText(context).bind/update/
// insertMention, ObservableValue, MentionInsertions, RichEditTextConfig); stays out of the build (README).
@Composable
fun DescriptionEditor(
    modifier: Modifier,
    mentionRepository: ObservableValue<DescriptionEntity>,
    isEditingState: MutableState<Boolean>,
    isShowingMentionListState: MutableState<Boolean>,
    entityRef: MentionInsertions,
    onMentionTap: (String) -> Unit,
    focusState: Dp?,
    onDismiss: () -> Unit,
    config: RichEditTextConfig
) {
    // Held in state so the insertion effect restarts once update hands over the view.
    val richTextEditor = remember { mutableStateOf<RichEditText?>(null) }
    // Reparsed whenever the repository value changes, which also resets contentState.
    val contentState = remember(mentionRepository.value) {
        mutableStateOf(parseDescription(mentionRepository.value))
    }
    // Concepts are put before users, so a user sharing an entryId with a concept replaces it. The
    // map is created once and later only added to, never pruned.
    val entryMap = remember {
        LinkedHashMap<String, MentionEntity>().apply {
            for (entry in mentionRepository.value.relatedConcepts) {
                put(entry.id, entry)
            }
            for (entry in mentionRepository.value.relatedUsers) {
                put(entry.id, entry)
            }
        }
    }

    // Later description values add their entries to entryMap before the content is reparsed.
    LaunchedEffect(mentionRepository.value) {
        val descEntity = mentionRepository.value
        for (entry in descEntity.relatedConcepts) {
            entryMap[entry.id] = entry
        }
        for (entry in descEntity.relatedUsers) {
            entryMap[entry.id] = entry
        }
        contentState.value = parseDescription(descEntity)
    }

    // Events raised by the editor view, forwarded to the caller on the composition's scope.
    val uiEvents = remember {
        // tryEmit with DROP_OLDEST never suspends. During a burst only the two newest queries are
        // kept, and older ones are lost.
        MutableSharedFlow<String>(extraBufferCapacity = 2, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }
    LaunchedEffect(Unit) {
        uiEvents.collect { event -> onMentionTap(event) }
    }

    // Keyed on the editor view so collection starts only after update has stored it. While it is
    // null the effect returns at once. The entry goes into entryMap before insertion so the editor
    // can resolve it.
    LaunchedEffect(entityRef, richTextEditor.value) {
        val editor = richTextEditor.value ?: return@LaunchedEffect
        entityRef.collect { entity ->
            entryMap[entity.id] = entity
            editor.insertMention(entity)
        }
    }

    var heightModifier: Modifier = Modifier
    // The height cap applies only when focusState is given.
    if (focusState != null) {
        heightModifier = Modifier.heightIn(max = focusState)
    }

    // The factory runs once with the content current at creation; later changes reach the view
    // through update.
    AndroidView(
        factory = { context ->
            RichEditText(context).apply {
                bind(
                    config = config,
                    descriptionState = mentionRepository,
                    content = contentState.value,
                    entries = entryMap,
                    maxHeight = focusState,
                    onMentionQuery = { query ->
                        isShowingMentionListState.value = query != null
                        if (query != null) {
                            uiEvents.tryEmit(query)
                        }
                    },
                    onEditingChanged = { editing ->
                        isEditingState.value = editing
                        if (!editing) {
                            onDismiss()
                        }
                    }
                )
            }
        },
        modifier = modifier.fillMaxWidth().then(heightModifier),
        update = { editor ->
            richTextEditor.value = editor
            editor.update(config, isEditingState.value, contentState.value, onDismiss)
        }
    )
}

