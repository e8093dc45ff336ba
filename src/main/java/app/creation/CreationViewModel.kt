/*
 * Holds the Compose state for a video creation screen and turns user actions into coroutines and
 * one-off events. The form supplies the description and related concepts, while mentionedConcepts
 * keeps the full ConceptDetail per id, and getMentionedList joins the two. addConcept emits
 * InsertMention on conceptEvents without touching the form, and failed checks surface as ShowToast
 * on promptEvents. submitPrompt and submitGeneration check their flags before launching work in
 * viewModelScope.
 */
package app.creation

import android.util.Log
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ai.audit.DescriptionEntity
import ai.audit.EditAction
import ai.audit.InsertMention
import ai.audit.MentionEntity
import app.compose.MultiBodySuspendLambda
import app.concept.editor.LoreCoroutineBlock
import app.concept.editor.ServiceLocator
import app.context.ContextProvider
import app.ui4.MessageUi
import app.feed.AppTask
import app.model.PublishCreationEntryConfig
import app.ui.SwitchingContinuation
import app.upload.UploadPayload
import app.upload.UploadService
import app.upload.UploadResult
import apimodels4.AiRelatedIds
import apimodels4.AiVideoCreateRequest
import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.sharedapi.ConceptSimple
import com.evbevio.sharedapi.toConceptDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.Koin

class CreationViewModel(
    initialForm: DescriptionEntity? = null,
    preFilledConcepts: List<ConceptSimple>? = null,
    private val entryPoint: String? = null,
    initialLandscape: Boolean? = null,
    private val creationNavigator: PublishCreationEntryConfig? = null
) : ViewModel(), ContextProvider {

    override fun getContext(): Koin = MessageUi.getKoin()

    val formState = mutableStateOf(initialForm ?: DescriptionEntity())
    val isGenerating = mutableStateOf(false)
    val panelVisible = mutableStateOf(true)

    /**
     * submitPrompt needs canSubmitPrompt true, promptSubmitted false and a non-null pendingPrompt,
     * then sets promptSubmitted, so a prompt is inserted at most once until that flag is cleared.
     */
    var pendingPrompt: String? = null
    var canSubmitPrompt = false
    var hasConcepts = false
    var promptSubmitted = false

    /**
     * tryEmit never suspends: with one extra slot, an event is dropped while a collector still
     * holds an unread one, and events sent with no collector are lost.
     */
    internal val _promptEvents = MutableSharedFlow<UiEvent>(extraBufferCapacity = 1)
    val promptEvents = _promptEvents.asSharedFlow()

    internal val _conceptEvents = MutableSharedFlow<EditAction>(extraBufferCapacity = 1)
    val conceptEvents = _conceptEvents.asSharedFlow()

    companion object {
        // Returns a remote URL for the image, uploading local files first; null when empty or the upload fails.
        suspend fun resolveUrl(vm: CreationViewModel, url: String): String? {
            val trimmed = url.trim()
            if (trimmed.isEmpty()) return null
            if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) return trimmed
            val path = if (trimmed.startsWith("file://")) trimmed.removePrefix("file://") else trimmed
            return try {
                // Reading imageGeneratorLazy.value creates the service on first use; a non-Success
                // result or any exception yields null instead of propagating.
                val result = (vm.imageGeneratorLazy.value as UploadService).upload(path, null)
                if (result is UploadResult.Success<*>) {
                    (result.data as UploadPayload).url
                } else null
            } catch (e: Exception) {
                null
            }
        }
    }

    val isLandscape = mutableStateOf(false)
    val isSubmitting = mutableStateOf(false)
    val promptText = mutableStateOf("")
    val loadingState = mutableStateOf(false)
    /**
     * Keyed by conceptId and only ever replaced by a new map, so each assignment notifies Compose
     * readers.
     */
    val mentionedConcepts = mutableStateOf<Map<String, ConceptDetail>>(emptyMap())
    val maxConcepts = 3
    val videoReady = mutableStateOf(false)
    val sendingState = mutableStateOf(false)
    val retryCount = mutableIntStateOf(0)
    var lastErrorTime: Long = 0L
    val mentionPending = mutableStateOf(false)
    /** Whether taps on the creation screen vibrate (FeedTaskCoroutine 18 reads it). */
    val hapticEnabled = mutableStateOf(true)

    fun setPanelVisible(visible: Boolean) {
        panelVisible.value = visible
    }

    fun submitPrompt() {
        if (!canSubmitPrompt || promptSubmitted) return
        val prompt = pendingPrompt ?: return
        promptSubmitted = true
        isGenerating.value = false

        val cleaned = prompt.trim()
        if (cleaned.isNotEmpty()) {
            // Drop the first "%s" placeholder before inserting the prompt
            val placeholderIdx = cleaned.indexOf("%s")
            val stripped = if (placeholderIdx >= 0) {
                // "Draw %s now" becomes "Draw  now"; later "%s" occurrences stay, and the result
                // is not trimmed again.
                cleaned.replaceRange(placeholderIdx, placeholderIdx + "%s".length, "").toString()
            } else cleaned
            // A space is added only when the description is non-empty and does not already end
            // with one: "cat" gets " ", "cat " gets nothing.
            val separator = if (formState.value.description.endsWith(" ") || formState.value.description.length == 0) "" else " "
            viewModelScope.launch(block = MultiBodySuspendLambda(separator, stripped, this, null, 9) as suspend CoroutineScope.() -> Unit)
        }

        setPanelVisible(true)
    }

    fun getFormState(): DescriptionEntity = formState.value

    fun canAddConcept(): Boolean = getFormState().relatedConcepts.size < maxConcepts

    /**
     * Pairs each related entry, in form order, with its detail from mentionedConcepts; the detail
     * is null when that id was never recorded.
     */
    fun getMentionedList(): ArrayList<SelectedSelroZaItem> {
        val relatedList = getFormState().relatedConcepts
        val list = ArrayList<SelectedSelroZaItem>(relatedList.size)
        for (e in relatedList) {
            list.add(SelectedSelroZaItem(e as MentionEntity, mentionedConcepts.value[e.id]))
        }
        return list
    }

    /**
     * A concept already in relatedConcepts skips the limit check, refreshes its detail and
     * re-emits InsertMention; a new one at the limit only gets a toast. The limit counts the
     * form's entries, which this method does not change.
     */
    fun addConcept(detail: ConceptDetail) {
        val current = getFormState().relatedConcepts
        when {
            current.any { (it as MentionEntity).id == detail.conceptId } -> {}
            !canAddConcept() -> {
                _promptEvents.tryEmit(ShowToast("最多可 @$maxConcepts 个对象"))
                return
            }
        }
        // A fresh map is assigned so the state registers a change; a repeated conceptId just
        // replaces the old detail.
        val updated = mentionedConcepts.value.toMutableMap()
        updated.put(detail.conceptId, detail)
        mentionedConcepts.value = updated
        _conceptEvents.tryEmit(InsertMention(MentionEntity(id = detail.conceptId, name = detail.name, avatar = detail.avatar, isUser = false, isLocked = false)))
    }

    fun canGenerate(): Boolean = !isSubmitting.value && getFormState().description.length > 0 && getFormState().relatedConcepts.isNotEmpty()

    fun submitGeneration() {
        if (!canGenerate() || isSubmitting.value) return

        val prompt = getFormState().description
        // Length counts UTF-16 chars: 2000 passes, 2001 shows the limit toast and leaves
        // isSubmitting false.
        if (prompt.length > 2000) {
            _promptEvents.tryEmit(ShowToast("最多可输入2000字"))
            return
        }
        val relatedConceptIds = getFormState().relatedConcepts.map { (it as MentionEntity).id }
        if (relatedConceptIds.isEmpty()) {
            _promptEvents.tryEmit(ShowToast("需要 @ 至少一个对象"))
            return
        }

        val ratio = if (isLandscape.value) "16:9" else "9:16"
        val tempId = ""

        val request = AiVideoCreateRequest(
            desc = prompt,
            related = AiRelatedIds(atConcepts = relatedConceptIds.map { ConceptSimple(it) }),
            remixFeedId = tempId,
            aspectRatio = ratio
        )
        // Set before launching so that canGenerate, and thus this method, returns early on
        // repeated taps while it stays true.
        isSubmitting.value = true
        viewModelScope.launch(block = AppTask(this, request, prompt, relatedConceptIds, null, 11) as suspend CoroutineScope.() -> Unit)
    }

    fun onGenerateClick() {
        retryCount.intValue = retryCount.intValue + 1
        // Launched on every click, even when no concept target is found below.
        viewModelScope.launch(block = SwitchingContinuation(this, null, 19) as suspend CoroutineScope.() -> Unit)

        // Prefers the first related concept whose hasNonLatinName is true, else the first one;
        // null only when relatedConcepts is empty.
        val target = getFormState().relatedConcepts.find { (it as MentionEntity).hasNonLatinName }
            ?: getFormState().relatedConcepts.firstOrNull()

        if (target == null) {
            val now = System.currentTimeMillis()
            // One toast per 2000 ms: after a toast at 10000, a click at 11500 is silent and leaves
            // lastErrorTime unchanged, one at 12100 shows it again.
            if (now - lastErrorTime < 2000L) return
            lastErrorTime = now
            _promptEvents.tryEmit(ShowToast("需要 @ 至少一个对象"))
            return
        }

        setLoading(true)
        viewModelScope.launch(block = LoreCoroutineBlock(this, target, null, 14))
    }

    /**
     * Each lazy runs its initializer once, under a lock, on the first .value read; resolveUrl
     * reads imageGeneratorLazy.
     */
    internal val lazyTitle = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLocator(this, 26))
    private val imageGeneratorLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 0))
    private val lazyLocale = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 1))
    private val lazyCache = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLocator(this, 28))
    private val lazyHistory = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLocator(this, 29))
    private val lazyAvatar = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLocator(this, 27))
    private val lazyDispatcher = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 2))
    private val lazyRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 3))

    /**
     * Runs after the property initializers above it; initialLandscape overrides isLandscape only
     * when non-null.
     */
    init {
        if (initialLandscape != null) isLandscape.value = initialLandscape
        if (!preFilledConcepts.isNullOrEmpty()) {
            // Prefilled details replace mentionedConcepts keyed by conceptId, the later one
            // winning on a shared id; the form's relatedConcepts stay as they are.
            val dest = preFilledConcepts.associateBy({ it.conceptId }, { it.toConceptDetail() })
            mentionedConcepts.value = dest
            Log.d("CreationVM", "🎬 预填充 mentionedConcepts: $preFilledConcepts")
        }
        mutableStateOf(null)
    }

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }
}
