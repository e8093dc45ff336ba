package app.concept.ui

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.callbacks2.OneArgCallback
import app.callbacks2.ZeroArgCallback
import app.feed7.StateHolder
import app.profile2.ResetStateAction
import com.evbevio.sharedapi.ConceptDetail
import app.concept.sync.UserProfileRepository as UserSession
import composebridge.composeIn
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.t_2
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A font size or line height in sp. */
fun textUnitOf(value: Int): TextUnit = value.sp

fun textUnitOf(value: Float): TextUnit = value.sp

// Size in sp that ignores the user's font scale
@Composable
fun dpToEm(value: Float): TextUnit {
    // Dividing by fontScale cancels the user's scaling. With fontScale 1.5, a value of 12 gives
    // 8.sp, which renders like 12 dp.
    return (value / LocalDensity.current.fontScale).sp
}

/** The same for a whole number. */
@Composable
fun dpToEm(value: Int): TextUnit = dpToEm(value.toFloat())

/** dpToEm as the property the banner gives it (14.nonScaledSp). */
val Int.nonScaledSp: TextUnit
    @Composable get() = dpToEm(this)

/** Callers in compiled form name dpToEm through this facade (fontSize), getting the raw TextUnit
 * (sp: 0x1_0000_0000 or the float's bits). */
object ConceptDialogsKt {
    /**
     * The comment sheet's dialog form in compiled form (app.feed7.ScreenContent restarts it): showConceptDialog,
     * whose dismissal is [onDismiss] (ResetStateAction's reset of the six dialog states).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun MessageDialog(visible: Boolean, onDismiss: ResetStateAction, targetId: String, title: String?, description: String?, concepts: List<*>?, mentionEnabled: Boolean?, composer: Composer, changed: Int) =
        composeIn(composer, changed) { showConceptDialog(visible, { onDismiss.invoke() }, targetId, title, description, concepts as List<ConceptDetail>?, mentionEnabled) }

    /** The sheet's content in compiled form (app.feed7.ComposableContent restarts it). */
    @JvmStatic
    fun ConceptListContent(
        targetId: String, title: String?, description: String?, concepts: List<ConceptDetail>?, mentionEnabled: Boolean?, stateHolder: StateHolder,
        inputActive: Boolean, onInputActiveChange: OneArgCallback, emojiActive: Boolean, onEmojiActiveChange: OneArgCallback, mentionActive: Boolean,
        onMentionActiveChange: OneArgCallback, onDismiss: ZeroArgCallback, composer: Composer, changed: Int,
    ) = composeIn(composer, changed) {
        ConceptListContent(targetId, title, description, concepts, mentionEnabled, stateHolder, inputActive, { onInputActiveChange(it) }, emojiActive,
            { onEmojiActiveChange(it) }, mentionActive, { onMentionActiveChange(it) }, { onDismiss() })
    }

    /** The suspend helpers of the sheet as compiled callers name them (their frames: SuspendContinuation, ContinuationWithList). */
    @JvmStatic
    suspend fun dismissWithKeyboard(view: View, offsetFraction: Animatable<Float, AnimationVector1D>, onDismiss: () -> Unit) =
        app.concept.ui.dismissWithKeyboard(view, offsetFraction, onDismiss)

    @JvmStatic
    suspend fun resolveConceptState(stateHolder: StateHolder, userSession: UserSession, concepts: List<ConceptDetail>?) =
        app.concept.ui.resolveConceptState(stateHolder, userSession, concepts)

    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun fontSize(value: Float, composer: t_2): Long =
        0x1_0000_0000L or ((value / composer.real.consume(LocalDensity).fontScale).toRawBits().toLong() and 0xFFFF_FFFFL)

    /** The same for a whole number. */
    @JvmStatic
    fun fontSize(value: Int, composer: t_2): Long = fontSize(value.toFloat(), composer)

    /** The same for a whole number, under the name other callers give it. */
    @JvmStatic
    fun dpToEm(value: Int, composer: t_2): Long = fontSize(value.toFloat(), composer)

    /** The same for a fractional number, under that name. */
    @JvmStatic
    fun dpToEm(value: Float, composer: t_2): Long = fontSize(value, composer)

    /** The same under the name app.feed.ui.DialogSlotLambda gives it. */
    @JvmStatic
    fun sp(value: Float, composer: t_2): Long = fontSize(value, composer)

    /** The same under the name app.ui.content2.ScreenContentLambda gives it. */
    @JvmStatic
    fun textSize(value: Float, composer: t_2): Long = fontSize(value, composer)
}

/** dpToEm under the name the rich-text viewer (DescriptionBody) gives it. */
@Composable
fun scaledSp(value: Float): TextUnit = dpToEm(value)
