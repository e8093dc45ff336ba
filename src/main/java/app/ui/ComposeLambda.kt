/*
 * Packs up to four captured values and a tag into one two-argument function object. On invoke it
 * casts the first argument to the composer and runs the body that the tag selects. The numbered
 * tags 0 to 16 and the else branch each cast p1 to p4 to the types their target expects. Most
 * forward the slots with a u_2.M value, either directly or through composeIn. Tags 6, 7, 12 and 13
 * build their UI inline and also read the second argument as the changed flags. The constructor
 * used decides how the slots line up, and a completed invoke returns Unit.
 */
package app.ui

import android.graphics.Bitmap
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evbevio.sharedapi.FeedContent
import com.evbevio.sharedapi.UserDetail
import com.evbevio.sharedapi.UserFollow
import app.concept.create.CropLambda
import app.concept.create.StateSetterAction
import app.contributor.ContributorRankItem
import app.contributor.TopThreePodium
import app.draft.DraftItem
import app.drafts2.DraftVideoPreviewData
import app.drafts2.showPublishScreen
import app.drafts2.showVideoState
import app.feed.viewmodel.FollowTab
import app.feed.viewmodel.FollowTabItem
import app.login3.AgreementSection
import app.login3.PhoneNumberField
import app.remix2.RemixScreens
import app.selroza.service.SelroZaServiceImpl
import app.task.ReviewResultScreen
import app.theme.SearchField
import app.ui2.EditValueDialog
import composebridge.composeIn
import editing.EditorViews
import inputs.InputViews
import prompts.PromptOption
import search.SearchAction
import app.search.SearchViewModel
import users.UserViews

class ComposeLambda : (Any?, Any?) -> Any? {
    /**
     * Any value other than 0 to 16, including a negative one, falls into the else branch and
     * renders FollowTabItem.
     */
    @JvmField val tag: Int
    /**
     * Slots are untyped and each branch casts them, so a slot of the wrong type fails with
     * ClassCastException only when invoke runs, not at construction.
     */
    @JvmField val p1: Any?
    @JvmField val p2: Any?
    @JvmField val p3: Any?
    @JvmField val p4: Any?

    constructor(param0: Any?, param1: Any?, param2: Any?, param3: Any?, unused: Int, tag: Int) {
        // The Int passed before the tag is accepted but never stored.
        this.tag = tag
        this.p1 = param0
        this.p2 = param1
        this.p3 = param2
        this.p4 = param3
    }

    /**
     * Always builds tag 12, the box that holds the content and its overlay.
     */
    constructor(param0: r1.p_2?, param1: MutableState<*>, param2: l1.e_2?, param3: r0.c_2) {
        this.tag = 12
        this.p1 = param0
        this.p2 = param1
        // param2 goes to p4 and param3 to p3. This matches branch 12, which reads the content from
        // p4 and the overlay from p3; swapping these lines would break the casts there.
        this.p4 = param2
        this.p3 = param3
    }

    /**
     * Used with tags 6, 7 and 13, which read p1 as the concept service and p4 as a MutableState.
     */
    constructor(param0: SelroZaServiceImpl, param1: Any?, param2: Any?, param3: MutableState<*>, tag: Int) {
        this.tag = tag
        this.p1 = param0
        this.p2 = param1
        this.p3 = param2
        this.p4 = param3
    }

    /**
     * param1 is read only by tags 6, 7, 12 and 13, as the changed flags. Every other branch
     * ignores it.
     */
    override fun invoke(param0: Any?, param1: Any?): Any? {
        when (tag) {
            0 -> {
                val composer = param0 as androidx.compose.runtime.t_2
                // material3's MaterialTheme(colorScheme, shapes, typography, content)
                composeIn(composer, androidx.compose.runtime.u_2.M(3457)) {
                    MaterialTheme(p1 as ColorScheme?, p2 as Shapes?, p3 as Typography, p4 as l1.e_2)
                }
            }

            // Tags 1, 3, 4, 9, 10, 14, 15, 16 and else call their target directly with the
            // composer and a u_2.M value: 1 in most cases, 49 for tag 10, 385 for tag 15 and 7 for
            // else. Tags 0, 2, 5, 8 and 11 pass that value to composeIn and call the target in its
            // lambda.
            1 -> {
                val composer = param0 as androidx.compose.runtime.t_2
                UserViews.header(
                    p1 as UserDetail,
                    p2 as UserFollow,
                    p3 as (Any?) -> Any?,
                    p4 as r1.p_2,
                    composer,
                    androidx.compose.runtime.u_2.M(1)
                )
            }

            2 -> {
                val composer = param0 as androidx.compose.runtime.t_2
                composeIn(composer, androidx.compose.runtime.u_2.M(1)) {
                    // Any of the three rank items may be null; only the modifier in p4 is
                    // required.
                    TopThreePodium(p1 as ContributorRankItem?, p2 as ContributorRankItem?, p3 as ContributorRankItem?, p4 as r1.p_2)
                }
            }

            3 -> {
                val composer = param0 as androidx.compose.runtime.t_2
                // The cast on p3 checks only that it is a Map, because type arguments are erased
                // at runtime.
                ReviewResultScreen(
                    p1 as String,
                    p2 as String,
                    p3 as Map<String, String>,
                    p4 as r1.p_2,
                    composer,
                    androidx.compose.runtime.u_2.M(1)
                )
            }

            4 -> {
                val composer = param0 as androidx.compose.runtime.t_2
                InputViews.field(
                    p1 as String?,
                    p2 as () -> Any?,
                    p3 as PromptOption,
                    p4 as r1.p_2,
                    composer,
                    androidx.compose.runtime.u_2.M(1)
                )
            }

            5 -> {
                val composer = param0 as androidx.compose.runtime.t_2
                composeIn(composer, androidx.compose.runtime.u_2.M(1)) {
                    EditValueDialog(p1 as String, p2 as (String) -> Unit, p3 as () -> Unit, p4 as () -> Unit)
                }
            }

            6 -> {
                val panels = p1 as SelroZaServiceImpl
                val bitmap = p2 as Bitmap
                val options = p3
                val state = p4 as MutableState<*>
                val composer = param0 as androidx.compose.runtime.t_2
                val changed = param1 as Int
                // When the check on the low bits of changed fails, the body is skipped through
                // composer.V(). Either way Unit is returned early, so the branch never reaches the
                // final return.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // onChange is rebuilt whenever h(options) reports a change or nothing is
                    // stored yet. This way the CropLambda of kind 19 always captures the current
                    // options together with state.
                    val instanceChanged = composer.h(options)
                    var onChange = composer.P()
                    val empty = Composer.Empty
                    if (instanceChanged || onChange === empty) {
                        onChange = CropLambda(target = options, kind = 19, extra = state)
                        composer.l0(onChange)
                    }
                    val onChangeCallback = onChange as (Any?) -> Any?
                    var onConfirm = composer.P()
                    // onConfirm has no key and is built only when the read value is
                    // Composer.Empty, so the first StateSetterAction(state, 5) stored here is
                    // reused afterwards.
                    if (onConfirm === empty) {
                        onConfirm = StateSetterAction(state, 5)
                        composer.l0(onConfirm)
                    }
                    // The service's crop dialog; the fillMaxSize modifier this body handed it is
                    // not taken by imageCropper, whose dialog fills the screen itself.
                    val cropper = panels.imageCropper(bitmap, { onChangeCallback(it) }, { (onConfirm as () -> Any?)() })
                    // The cropper returned by the service is run inside composeIn with 6.
                    composeIn(composer, 6) { cropper() }
                } else {
                    composer.V()
                }
                return Unit
            }

            // Same flow as tag 6, except p3 is the editor state, the CropLambda has kind 20 and
            // the setter is StateSetterAction(state, 10).
            7 -> {
                val panels = p1 as SelroZaServiceImpl
                val bitmap = p2 as Bitmap
                val editorState = p3
                val state = p4 as MutableState<*>
                val composer = param0 as androidx.compose.runtime.t_2
                val changed = param1 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val instanceChanged = composer.h(editorState)
                    var onChange = composer.P()
                    val empty = Composer.Empty
                    if (instanceChanged || onChange === empty) {
                        onChange = CropLambda(target = editorState, kind = 20, extra = state)
                        composer.l0(onChange)
                    }
                    val onChangeCallback = onChange as (Any?) -> Any?
                    var onConfirm = composer.P()
                    if (onConfirm === empty) {
                        onConfirm = StateSetterAction(state, 10)
                        composer.l0(onConfirm)
                    }
                    // The service's crop dialog; the fillMaxSize modifier this body handed it is
                    // not taken by imageCropper, whose dialog fills the screen itself.
                    val cropper = panels.imageCropper(bitmap, { onChangeCallback(it) }, { (onConfirm as () -> Any?)() })
                    composeIn(composer, 6) { cropper() }
                } else {
                    composer.V()
                }
                return Unit
            }

            8 -> {
                val composer = param0 as androidx.compose.runtime.t_2
                // The tag editor's search field (text, onTextChange, onClearClick, modifier).
                composeIn(composer, androidx.compose.runtime.u_2.M(3073)) {
                    // p3 is passed second and p2 third, so callers put the text-change callback in
                    // p3 and the clear callback in p2.
                    SearchField(p1 as String, p3 as (String) -> Unit, p2 as () -> Unit, p4 as r1.p_2)
                }
            }

            9 -> {
                val composer = param0 as androidx.compose.runtime.t_2
                EditorViews.titleRow(
                    p1 as String?,
                    p2 as String?,
                    p3 as () -> Any?,
                    p4 as r1.p_2,
                    composer,
                    androidx.compose.runtime.u_2.M(1)
                )
            }

            10 -> {
                val composer = param0 as androidx.compose.runtime.t_2
                showPublishScreen(
                    p1 as DraftVideoPreviewData,
                    p2 as () -> Unit,
                    p3 as () -> Unit,
                    p4 as r1.p_2,
                    composer,
                    androidx.compose.runtime.u_2.M(49)
                )
            }

            11 -> {
                val composer = param0 as androidx.compose.runtime.t_2
                composeIn(composer, androidx.compose.runtime.u_2.M(1)) {
                    showVideoState(p1 as DraftItem, p2 as () -> Unit, p3 as () -> Unit, p4 as () -> Unit)
                }
            }

            12 -> {
                val modifier = p1 as r1.p_2
                val state = p2 as MutableState<*>
                val content = p4 as l1.e_2
                val overlay = p3 as r0.c_2
                val composer = param0 as androidx.compose.runtime.t_2
                val changed = param1 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    var sizeCallback = composer.P()
                    val empty = Composer.Empty
                    // sizeCallback, StateCallback(state, 25), is created once. It is then attached
                    // to the caller's modifier through o2.z_2.m, so the box below gets the wrapped
                    // modifier.
                    if (sizeCallback === empty) {
                        sizeCallback = StateCallback(state, 25)
                        composer.l0(sizeCallback)
                    }
                    val boxModifier: r1.p_2 = o2.z_2.m(modifier, sizeCallback as (Any?) -> Any?)
                    // The node setup matches DragHandle's box with three differences. The second
                    // argument to b0.p_2.d is true here. The key hash goes through u_2.x on every
                    // run instead of behind a comparison. u_2.F also runs before the modifier is
                    // set.
                    val measurePolicy: o2.r0_2 = b0.p_2.d(r1.c_2.a, true)
                    val keyHash = composer.T.hashCode()
                    val localMap: androidx.compose.runtime.k1_2 = composer.l()
                    val materialized: r1.p_2 = r1.a_2.c(composer, boxModifier)
                    val factory: q2.f_2 = q2.g_2.b
                    // Box layout node around the content and its overlay
                    composer.e0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    androidx.compose.runtime.u_2.J(composer, measurePolicy, q2.g_2.f)
                    androidx.compose.runtime.u_2.J(composer, localMap, q2.g_2.e)
                    androidx.compose.runtime.u_2.x(composer, keyHash, q2.g_2.g)
                    androidx.compose.runtime.u_2.F(composer, q2.g_2.h)
                    androidx.compose.runtime.u_2.J(composer, materialized, q2.g_2.d)
                    // The content is emitted before the overlay, so inside this box the overlay is
                    // the later child.
                    content.invoke(composer, 0)
                    var onDismiss = composer.P()
                    // onDismiss, StateSetterAction(state, 21), is built once and passed to
                    // overlay.content with 6.
                    if (onDismiss === empty) {
                        onDismiss = StateSetterAction(state, 21)
                        composer.l0(onDismiss)
                    }
                    overlay.content(onDismiss as () -> Any?, composer, 6)
                    // Closes the node opened by e0 above, and the two calls must stay paired.
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }

            13 -> {
                val panels = p1 as SelroZaServiceImpl
                val searchState = p2 as SearchViewModel
                // keywordState is only read here, but p3 must still hold a MutableState for the
                // cast to pass.
                val keywordState: State<*> = p3 as MutableState<*>
                val resultState = p4 as MutableState<*>
                val composer = param0 as androidx.compose.runtime.t_2
                val changed = param1 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The keyword is read from the state on every run of this body, and a new
                    // ComposeContentLambda is built from it each time.
                    val keyword = keywordState.value as String
                    // onSelect, SearchAction(searchState, resultState, 0), is rebuilt only when
                    // the searchState instance changes or nothing is stored yet.
                    val instanceChanged = composer.h(searchState)
                    var onSelect = composer.P()
                    if (instanceChanged || onSelect === Composer.Empty) {
                        onSelect = SearchAction(searchState, resultState, 0)
                        composer.l0(onSelect)
                    }
                    val onSelectCallback = onSelect as (Any?) -> Any?
                    // The keyword entry (app.feed.ui.ComposeContentLambda kind 18, AppComposeKt.textEntry).
                    val keywordContent = app.feed.ui.ComposeContentLambda(keyword, 18, onSelectCallback)
                    // The content lambda is wrapped under key 1564367951 and called at once with
                    // b0.z1_2.c and 6.
                    l1.e_2(keywordContent, 1564367951, true).invoke(b0.z1_2.c, composer, 6)
                } else {
                    composer.V()
                }
                return Unit
            }

            14 -> {
                val composer = param0 as androidx.compose.runtime.t_2
                // All four slots must hold no-argument callbacks for this branch.
                AgreementSection(
                    p1 as () -> Unit,
                    p2 as () -> Unit,
                    p3 as () -> Unit,
                    p4 as () -> Unit,
                    composer,
                    androidx.compose.runtime.u_2.M(1)
                )
            }

            15 -> {
                val composer = param0 as androidx.compose.runtime.t_2
                PhoneNumberField(
                    p1 as String,
                    p2 as (String) -> Unit,
                    p3 as w1.u_2,
                    p4 as () -> Unit,
                    composer,
                    androidx.compose.runtime.u_2.M(385)
                )
            }

            16 -> {
                val composer = param0 as androidx.compose.runtime.t_2
                RemixScreens.RemixScreen(
                    p1 as String,
                    p2 as FeedContent,
                    p3 as String?,
                    p4 as r1.p_2,
                    composer,
                    androidx.compose.runtime.u_2.M(1)
                )
            }

            else -> {
                val composer = param0 as androidx.compose.runtime.t_2
                // p1 and p2 are both FollowTab values, and p3 is the callback that takes one.
                FollowTabItem(
                    p1 as FollowTab,
                    p2 as FollowTab,
                    p3 as (FollowTab) -> Unit,
                    p4 as r1.p_2,
                    composer,
                    androidx.compose.runtime.u_2.M(7)
                )
            }
        }
        // Branches without an early return reach this line, so every completed invoke yields Unit.
        return Unit
    }
}
