// Compiled as ConceptDialogs: the text-size object ConceptDialogsKt (TextUnits.kt) holds the facade's name.
@file:JvmName("ConceptDialogs")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.concept.ui

import android.graphics.Rect
import android.view.InputDevice
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.sharedapi.ConceptSimple
import kotlinx.coroutines.launch
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import org.koin.compose.koinInject
import org.koin.core.qualifier.named
import app.concept.sync.UserProfileRepository as UserSession
import app.concept.service.ConceptService
import app.counter.CounterStore
import app.comment2.ConceptTarget
import app.comment2.UserTarget
import app.comment.widget.CommentNotice
import app.comment.widget.CommentCountHeader
import app.comment.widget.CommentInputBar
import app.comment.list.CommentList
import app.comment.input.CommentInputPanel
import app.compose2.CommentSkin
import app.ui.skin.LocalCommentSkin
import app.ui.skin.ProvideCommentSkin
import app.feed7.PanelDragConnection
import app.feed7.StateHolder

/**
 * Cache for the icon built by getPlayArrow. It stays null until the first call, and every later
 * call returns the instance stored here.
 */
private var playArrowIcon: ImageVector? = null

/**
 * Builds the panel body. A weighted area shows the closed notice, the comment list or an empty
 * box, chosen by commentsClosed. Below it sits the collapsed input bar, shown only while input is
 * inactive. The input, emoji and mention flags belong to the caller and change only through the
 * callbacks.
 */
@Composable
fun ConceptListContent(
    targetId: String,
    title: String?,
    description: String?,
    concepts: List<ConceptDetail>?,
    mentionEnabled: Boolean?,
    stateHolder: StateHolder,
    inputActive: Boolean,
    onInputActiveChange: (Boolean) -> Unit,
    emojiActive: Boolean,
    onEmojiActiveChange: (Boolean) -> Unit,
    mentionActive: Boolean,
    onMentionActiveChange: (Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    val skin = LocalCommentSkin.current
    // Distance in dp between the bottom of the root view and the bottom of the visible frame. It
    // is used below as bottom padding so the collapsed bar stays clear of the soft keyboard.
    val keyboardPadding = getViewHeightDp()
    // The three reply fields are always cleared together: on first composition, and each time
    // input becomes inactive.
    val replyCommentId = remember { mutableStateOf<String?>(null) }
    val replyUserId = remember { mutableStateOf<String?>(null) }
    val replyUserName = remember { mutableStateOf<String?>(null) }
    // null while loading, true when comments are closed, false when the list can be shown
    val commentsClosed = remember { mutableStateOf<Boolean?>(null) }
    // Ensures that only the first switch of commentsClosed to true forces the input closed, even
    // if the flag changes again later.
    val noticeHandled = remember { mutableStateOf(false) }
    val commentRepository = koinInject<CounterStore>(qualifier = named("comment"))
    // Keyed on targetId, so a new target gets its own entry from the counter store, which is
    // injected with the "comment" qualifier.
    val commentQuery = remember(targetId) { commentRepository.getOrCreate(targetId) }
    val commentCount = commentQuery.stateFlow.collectAsState()
    // Runs once per entry into composition. It starts the panel collapsed, with no reply target
    // and in the loading state (commentsClosed null).
    LaunchedEffect(Unit) {
        onInputActiveChange(false)
        replyCommentId.value = null
        replyUserId.value = null
        replyUserName.value = null
        commentsClosed.value = null
    }
    // Leaving input mode drops the reply target, so the next time input opens it writes a plain
    // comment instead of a reply.
    LaunchedEffect(inputActive) {
        if (!inputActive) {
            replyCommentId.value = null
            replyUserId.value = null
            replyUserName.value = null
        }
    }
    // Keyed on the flag's value, so this runs on every change of commentsClosed, but acts only on
    // a change to true that has not been handled yet.
    LaunchedEffect(commentsClosed.value) {
        if (commentsClosed.value == true && !noticeHandled.value) {
            noticeHandled.value = true
            onInputActiveChange(false)
        }
    }
    val userSession = koinInject<UserSession>()
    // Picks once which identity the input bar shows. resolveConceptState returns early when the
    // holder already has a value, so the remembered StateHolder keeps its first choice.
    LaunchedEffect(Unit) {
        resolveConceptState(stateHolder, userSession, concepts)
    }
    val conceptService = koinInject<ConceptService>()
    // Refreshes the counter first, then loads the closed flag. A new targetId cancels and restarts
    // both steps. Until isCommentClosed returns, the null branch below shows an empty box.
    LaunchedEffect(targetId) {
        commentRepository.updateCounter(targetId)
        commentsClosed.value = conceptService.isCommentClosed(targetId)
    }
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            Box(Modifier.fillMaxWidth().weight(1f)) {
                when (commentsClosed.value) {
                    true -> CommentNotice(onClick = { onInputActiveChange(false) })
                    false -> Column(Modifier.fillMaxSize()) {
                        CommentCountHeader(commentCount.value)
                        // Copies the nine shared fields of each detail into a ConceptSimple. A
                        // null concepts list becomes an empty list.
                        val simpleConcepts = concepts?.map { detail ->
                            ConceptSimple(
                                conceptId = detail.conceptId,
                                creatorId = detail.creatorId,
                                editorId = detail.editorId,
                                name = detail.name,
                                type = detail.type,
                                avatar = detail.avatar,
                                label = detail.label,
                                status = detail.status,
                                isDeleted = detail.isDeleted,
                            )
                        } ?: emptyList()
                        CommentList(targetId, title, description, simpleConcepts, Modifier.fillMaxSize())
                    }
                    null -> Box(Modifier.fillMaxSize())
                }
            }
            // Each action of the bar sets inputActive to true, which removes this bar from
            // composition.
            if (!inputActive) {
                // Padding modifiers add up in order, so the bottom inset is keyboardPadding plus
                // 12.dp. The start and top padding of 13.dp and 12.dp surround the bar.
                Box(
                    Modifier.fillMaxWidth()
                        .background(skin.commentBackground, RectangleShape)
                        .padding(bottom = keyboardPadding)
                        .padding(start = 13.dp, top = 12.dp, bottom = 12.dp)
                ) {
                    // The three lambdas open plain input, emoji input and mention input. The
                    // mention action is null unless mentionEnabled is exactly true, so both null
                    // and false turn it off.
                    CommentInputBar(
                        stateHolder.currentValue(),
                        {
                            // Clears any mention mode left over from earlier, so a plain tap opens
                            // ordinary text input.
                            onMentionActiveChange(false)
                            onInputActiveChange(true)
                        },
                        {
                            onMentionActiveChange(false)
                            onEmojiActiveChange(true)
                            onInputActiveChange(true)
                        },
                        if (mentionEnabled == true) {
                            {
                                onMentionActiveChange(true)
                                onInputActiveChange(true)
                            }
                        } else {
                            null
                        },
                    )
                }
            }
        }
    }
}

/**
 * Composes nothing while visible is false. Otherwise it hosts the sheet in a full-window Dialog.
 * Back-press and outside-click dismissal are turned off at the dialog level; the sheet handles
 * both itself through BackHandler and its scrim, and slides out before it calls onDismiss.
 */
@Composable
fun showConceptDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    targetId: String,
    title: String?,
    description: String?,
    concepts: List<ConceptDetail>?,
    mentionEnabled: Boolean?,
) {
    if (!visible) return
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        ConceptBottomSheet(
            onDismiss = onDismiss,
            targetId = targetId,
            title = title,
            description = description,
            concepts = concepts,
            mentionEnabled = mentionEnabled,
        )
    }
}

/**
 * Slides a panel up from the bottom. offsetFraction goes from 1 to 0 on entry, and the vertical
 * offset equals fraction × screen height in px. Example: 800dp at density 2 gives 1600px, so a
 * fraction of 0.5 pushes the panel down 800px. heightFraction sets the panel to that share of the
 * available height (0.7 by default).
 */
@Composable
fun ConceptBottomSheet(
    onDismiss: () -> Unit,
    heightFraction: Float = 0.7f,
    targetId: String,
    title: String?,
    description: String?,
    concepts: List<ConceptDetail>?,
    mentionEnabled: Boolean?,
) {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    val view = LocalView.current
    // Requests focus for the host view once. The effect is keyed on view, so it runs again if a
    // different view is provided.
    LaunchedEffect(view) {
        view.requestFocus()
    }
    // Recomputed only when density or configuration changes, for example on rotation.
    val screenHeightPx = remember(density, configuration) {
        with(density) { configuration.screenHeightDp.dp.toPx() }
    }
    // 1 = fully hidden below the screen, 0 = fully shown
    val offsetFraction = remember { Animatable(1f) }
    val scope = rememberCoroutineScope()
    // The entry animation uses Animatable's default spring spec. The exit in dismissWithKeyboard
    // uses a fixed tween instead.
    LaunchedEffect(Unit) {
        offsetFraction.animateTo(0f)
    }
    // Remembered without keys, so it keeps the screenHeightPx and onDismiss values it was created
    // with.
    val dragConnection = remember { PanelDragConnection(t.c_2(offsetFraction), screenHeightPx, onDismiss) }
    val keyboardPadding = getViewHeightDp()
    // These states are created here and passed to both ConceptListContent and CommentInputPanel,
    // so both share the same flags and chosen identity.
    val stateHolder = remember { StateHolder() }
    val inputActive = remember { mutableStateOf(false) }
    val emojiActive = remember { mutableStateOf(false) }
    val mentionActive = remember { mutableStateOf(false) }
    Box(Modifier.fillMaxSize()) {
        // Full-window translucent scrim. A click on it, with no ripple, dismisses the sheet
        // through dismissWithKeyboard in this composition's scope.
        Box(
            Modifier.fillMaxSize()
                .background(Color(0x66000000), RectangleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    scope.launch { dismissWithKeyboard(view, offsetFraction, onDismiss) }
                }
        )
        // Reading offsetFraction.value during composition recomposes this block on every animation
        // frame, so the panel follows the animation.
        val offset = offsetFraction.value * screenHeightPx
        ProvideCommentSkin(CommentSkin.DARK) {
            Box(
                Modifier.align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .fillMaxHeight(heightFraction)
                    .offset(y = with(density) { offset.toDp() })
                    .nestedScroll(dragConnection)
            ) {
                ConceptListContent(
                    targetId,
                    title,
                    description,
                    concepts,
                    mentionEnabled,
                    stateHolder,
                    inputActive.value,
                    { inputActive.value = it },
                    emojiActive.value,
                    { emojiActive.value = it },
                    mentionActive.value,
                    { mentionActive.value = it },
                    { scope.launch { dismissWithKeyboard(view, offsetFraction, onDismiss) } },
                )
            }
        }
        // Placed after the sheet in the outer Box, so it draws on top of it. It does not receive
        // the sheet's animated offset.
        ProvideCommentSkin(CommentSkin.DARK) {
            CommentInputPanel(
                keyboardPadding,
                inputActive,
                emojiActive,
                mentionActive,
                mentionEnabled,
                targetId,
                concepts,
                stateHolder,
            )
        }
    }
    // Back presses go through the same animated dismissal as the scrim and the close callback.
    BackHandler {
        scope.launch { dismissWithKeyboard(view, offsetFraction, onDismiss) }
    }
}

/**
 * Hides the soft keyboard only if the IME inset reports a bottom height above zero. It then slides
 * the sheet fully down over 250 ms and calls onDismiss only after the animation ends. If the
 * coroutine is cancelled mid-animation, animateTo throws and onDismiss is not reached.
 */
suspend fun dismissWithKeyboard(view: View, offsetFraction: Animatable<Float, AnimationVector1D>, onDismiss: () -> Unit) {
    val imeInsets = ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.ime())
    if (imeInsets != null && imeInsets.bottom > 0) {
        view.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
    offsetFraction.animateTo(1f, tween(250))
    onDismiss()
}

/**
 * Does nothing when the holder already has a value or there is no current user. Otherwise it
 * stores a ConceptTarget for the first concept the user created, matched through creatorId or the
 * nested creator's userId, and falls back to a UserTarget for the user.
 */
suspend fun resolveConceptState(stateHolder: StateHolder, userSession: UserSession, concepts: List<ConceptDetail>?) {
    if (stateHolder.currentValue() != null) return
    val currentUser = userSession.fetchCurrentUser() ?: return
    // Prefer a concept created by the current user, otherwise comment as the user
    val found = concepts?.firstOrNull {
        it.creatorId == currentUser.userId || it.creator?.userId == currentUser.userId
    }
    stateHolder.setState(
        if (found != null) ConceptTarget(
            ConceptSimple(
                conceptId = found.conceptId,
                creatorId = found.creatorId,
                editorId = found.editorId,
                name = found.name,
                type = found.type,
                avatar = found.avatar,
                label = found.label,
                status = found.status,
                isDeleted = found.isDeleted,
            )
        ) else UserTarget(
            currentUser
        )
    )
}

/**
 * Closes the receiver in the style of Kotlin's use. A null receiver is ignored. Without a cause, a
 * failure in close propagates. With a cause, the close failure is added to it as suppressed, so
 * the original exception is kept.
 */
fun AutoCloseable?.closeFinally(cause: Throwable?) {
    when {
        this == null -> {}
        cause == null -> close()
        else -> try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
    }
}

// Halves both floats packed into the high and low 32 bits
fun halveFloatPair(v: Long): Long {
    // The float bits are read back from each 32-bit half. Example: halves holding 4.0f and 1.0f
    // become 2.0f and 0.5f.
    val first = Float.fromBits((v shr 32).toInt()) / 2.0f
    val second = Float.fromBits((v and 0xffffffffL).toInt()) / 2.0f
    // The low half is masked because toLong sign-extends. Without the mask, a negative bit pattern
    // would overwrite the high 32 bits.
    return (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
}

/**
 * Returns the underlying Java class, for example the primitive int for Int::class. A KClass that
 * is not a ClassBasedDeclarationContainer makes the cast throw ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> getJavaClass(type: KClass<T>): Class<T> {
    return (type as ClassBasedDeclarationContainer).jClass as Class<T>
}

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> getJavaObjectType(type: KClass<T>): Class<T> {
    val jClass = (type as ClassBasedDeclarationContainer).jClass
    // Non-primitive classes are returned as they are. Primitives are mapped to their boxed
    // classes, for example int to java.lang.Integer and void to java.lang.Void.
    if (!jClass.isPrimitive) return jClass as Class<T>
    return when (jClass.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> jClass
    } as Class<T>
}

/**
 * Builds the icon lazily on the first call. In a 24×24 viewport its path goes from (8,5) down 14
 * units to (8,19), then to (19,12), and closes into a filled triangle.
 */
fun getPlayArrow(): ImageVector {
    val cached = playArrowIcon
    if (cached != null) return cached
    val materialIcon = ImageVector.Builder(
        name = "Filled.PlayArrow",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
    )
        .addPath(
            pathData = PathData {
                moveTo(8.0f, 5.0f)
                verticalLineToRelative(14.0f)
                lineToRelative(11.0f, -7.0f)
                close()
            },
            fill = SolidColor(Color.Black),
        )
        .build()
    playArrowIcon = materialIcon
    return materialIcon
}

// Packs the drag position as x in the high and y in the low 32 bits
fun packDragPosition(event: DragAndDropEvent): Long {
    val dragEvent = event.toAndroidDragEvent()
    // Uses the same layout as halveFloatPair: x bits high, y bits low. y is masked so its sign
    // extension cannot corrupt x.
    return (dragEvent.x.toRawBits().toLong() shl 32) or (dragEvent.y.toRawBits().toLong() and 0xffffffffL)
}

/**
 * Returns the last value reached when stepping from start toward end. Example: start 0, end 10,
 * step 3 gives mod(10,3)−mod(0,3) = 1, so 10−1 = 9 (0,3,6,9). When start is already at or past end
 * in the stepping direction, it returns end.
 */
fun lastProgressionElement(start: Int, end: Int, step: Int): Int {
    // Kotlin's % keeps the dividend's sign, so negative remainders are shifted into [0, divisor);
    // for example, −1 % 3 = −1 becomes 2. The outer call handles the difference of two remainders,
    // which can be negative.
    fun mod(value: Int, divisor: Int): Int {
        val rest = value % divisor
        return if (rest < 0) rest + divisor else rest
    }
    return when {
        step > 0 -> {
            if (start >= end) end
            else end - mod(mod(end, step) - mod(start, step), step)
        }
        step < 0 -> {
            // Mirror case for negative steps. Example: start 10, end 0, step −3 gives 0 + mod(1 −
            // 0, 3) = 1 (10,7,4,1).
            if (start <= end) end
            else end + mod(mod(start, -step) - mod(end, -step), -step)
        }
        else -> throw IllegalArgumentException("Step is zero.")
    }
}

// True when every pointer is a mouse, or the event comes from a mouse or touchpad
fun allPointersFromMouse(event: PointerEvent): Boolean {
    // An empty change list, or one where every change is a Mouse pointer, returns true. At the
    // first non-mouse pointer, the answer depends only on the MotionEvent's source.
    val changes = event.changes
    for (i in 0 until changes.size) {
        if (changes[i].type != PointerType.Mouse) {
            return event.motionEvent?.isFromSource(InputDevice.SOURCE_MOUSE) == true ||
                event.motionEvent?.isFromSource(InputDevice.SOURCE_TOUCHPAD) == true
        }
    }
    return true
}

/**
 * The Nothing return type lets callers use this in expressions such as an elvis fallback.
 */
fun throwMissingSavedState(key: String): Nothing {
    throw IllegalArgumentException("No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.")
}

@Composable
fun getViewHeightDp(): Dp {
    val view = LocalView.current
    val density = LocalDensity.current
    val heightPx = remember { mutableIntStateOf(0) }
    DisposableEffect(view) {
        // Tracks how much of the window lies below the visible frame, e.g. behind the keyboard
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            view.getWindowVisibleDisplayFrame(frame)
            heightPx.intValue = (view.rootView.height - frame.bottom).coerceAtLeast(0)
        }
        val observer = view.viewTreeObserver
        observer.addOnGlobalLayoutListener(listener)
        // Removes the listener from the observer captured at registration. A new view disposes
        // this effect and registers again.
        onDispose { observer.removeOnGlobalLayoutListener(listener) }
    }
    return with(density) { heightPx.intValue.toDp() }
}
