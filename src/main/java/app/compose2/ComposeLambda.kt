/*
 * Runs one of many bodies chosen by the integer type tag, using the captured values first and
 * second plus the two call arguments. Types 0 to 28, except 21, cast arg1 to t_2 and arg2 to Int.
 * Most of them pass the captured values straight to a named composable. A few compute inputs first
 * and cache callbacks through composer.P and l0. Type 21 adds a tapped concept to a shared
 * selection, refusing duplicates and anything past five entries. Any other type builds a text
 * selection menu, placing classification entries around the default items.
 */
package app.compose2

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import android.widget.Toast
import androidx.compose.runtime.b3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.z0_2
import androidx.fragment.app.d0_2
import app.authfilter.AuthFilter
import app.concept.Added
import app.concept.AlreadyAdded
import app.concept.ConceptSelectViewModel
import app.concept.LimitReached
import app.feed.ui.ComposeContentLambda
import app.creator.CreatorComposables
import app.creator.CreatorUiState
import app.creator.CreatorViewModel
import app.creator.DraftEvent
import app.detail.DetailCallback
import app.detail.DetailUiState
import app.detail.DetailViewModel
import app.feed.FeedComposables
import app.feed3.FeedUtils
import androidx.navigation.compose.DialogHosts
import app.listing.ListEntry
import app.login3.StateViewModel
import app.login3.VerifyCodeScreen
import app.launch.ComposeActivity
import app.navgraph.MainNavGraphBuilder
import app.compose.core.NavigationHelper
import app.notice.NoticeView
import app.panel.PanelComposables
import app.panel.PanelState
import app.coroutine.FeedComponents
import app.post.PostItem
import app.compose.lambda.ImagePreviewItem
import app.privacy.PrivacyAgreementManager
import app.query.QueryOptions
import app.ranking.RankingItem
import app.ranking.RankingUiState
import app.rankingui.RankingComposables
import app.search.SearchCallback
import app.search.SearchComposables
import app.search.SearchViewModel
import app.status.StatusView
import app.compose.lambda.ImagePreviewDialog
import app.videogen.VideoGenComposables
import app.comment.list.ConceptSelectionSheetKt
import app.callbacks2.ZeroArgCallback
import app.videogen.VideoGenState
import app.web.WebPageComposables
import app.web.WebPageUiState
import b0.z1_2
import b3.h0_2
import b3.q0_2
import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.sharedapi.ConceptSimple
import com.evbevio.sharedapi.FeedDetail
import com.evbevio.zaoci.R
import l1.e_2
import r1.p_2
import java.lang.ref.WeakReference
import kotlin.reflect.KFunction0

/**
 * Two-argument lambdas shared by several screens; [type] selects the body.
 */
class ComposeLambda(
    val first: Any?,
    val type: Int,
    val second: Any?
) : Function2<Any?, Any?, Any?> {

    // The leading value is not used.
    constructor(unusedKind: Int, type: Int, first: Any?, second: Any?) : this(first, type, second)

    /**
     * The options argument is not stored, and the instance always takes type 2, which shows either
     * the keyword content or the search result list.
     */
    constructor(viewModel: SearchViewModel, options: QueryOptions, keyword: String) : this(viewModel, 2, keyword)

    /**
     * Each branch casts first, second and both arguments to the types it expects, so a value of
     * the wrong type for the tag fails with ClassCastException at the first cast that does not
     * match. Every branch returns Unit.
     */
    override fun invoke(
        arg1: Any?,
        arg2: Any?
    ): Any? {
        if (type == 0) {
            val state = first as CommentSkin
            val content = second as composables.ComposableCache
            val composer = arg1 as t_2
            arg2 as Int
            // The Int argument is only cast to check its type; its value is not forwarded, and
            // u_2.M(55) is passed instead.
            HeaderComponents.HeaderBar(state, content, composer, u_2.M(55))
            return Unit
        }
        if (type == 1) {
            val controller = first as n7.y_2
            val actions = second as ComposeActivity
            val composer = arg1 as t_2
            val flags = arg2 as Int
            // The body runs only when composer.S returns true; otherwise V is called. S receives
            // the low bit of flags and whether the low two bits differ from 2: for flags 2 the
            // second argument is false, and for flags 3 it is true.
            if (composer.S(flags and 1, (flags and 3) != 2)) {
                // The controller is stored weakly in a shared field each time this body runs, so
                // that field alone never keeps it from being collected.
                NavigationHelper.navControllerRef = WeakReference(controller)
                // The route is main when agreedState holds true and main/personal_info_consent
                // otherwise. The value is cast to Boolean, so a null or non-Boolean state throws.
                val containerId = if (
                    PrivacyAgreementManager.agreedState.value as Boolean
                ) "main" else "main/personal_info_consent"
                val modifier = v.m_2.g(r1.m_2.b, y1.p_2.b, y1.w_2.b)
                // The graph builder is reused from composer.P unless actions changed or P returned
                // the o_2.a marker. In either of those cases a new MainNavGraphBuilder is created
                // and handed to l0.
                val changed = composer.h(actions)
                var builder = composer.P()
                if (changed || builder === o_2.a) {
                    builder = MainNavGraphBuilder(actions)
                    composer.l0(builder)
                }
                u8.g_2.g(controller, containerId, modifier, null, null, null, null, null, builder as Function1<Any?, Unit>, composer, 384)
            } else {
                composer.V()
            }

            return Unit
        }
        if (type == 2) {
            val viewModel = first as SearchViewModel
            val keyword = second as String
            val composer = arg1 as t_2
            val flags = arg2 as Int
            if (composer.S(flags and 1, (flags and 3) != 2)) {
                // While searching, the keyword content is shown with SearchCallback variant 0;
                // otherwise the result list is shown with variant 2. Each branch is wrapped in b0
                // and p(false) with its own key.
                if (viewModel.isSearching()) {
                    composer.b0(1906339360)
                    val changed = composer.h(viewModel)
                    var callbackObject = composer.P()
                    if (changed || callbackObject === o_2.a) {
                        callbackObject = SearchCallback(viewModel, 0)
                        composer.l0(callbackObject)
                    }
                    val content = ComposeContentLambda(keyword, 18, callbackObject as Function1<*, *>)
                    e_2(content, 1564367951, true).invoke(z1_2.c, composer, 6)
                    composer.p(false)
                } else {
                    composer.b0(1906720536)
                    val orderedIds = viewModel.resultState().items as Iterable<*>
                    // Each listed conceptId is looked up in the current conceptDetails map,
                    // keeping list order and dropping ids with no entry. For example, ids a, b and
                    // c with only a and c in the map yield two details.
                    val mappedConcepts = orderedIds.mapNotNull { listEntry ->
                        val conceptId = (listEntry as ListEntry).conceptId
                        ((viewModel.conceptDetails as t2<*>).value as Map<*, *>)[conceptId] as ConceptDetail?
                    }
                    val changed = composer.h(viewModel)
                    var callbackObject = composer.P()
                    if (changed || callbackObject === o_2.a) {
                        callbackObject = SearchCallback(viewModel, 2)
                        composer.l0(callbackObject)
                    }
                    val content = ComposeContentLambda(mappedConcepts, 15, callbackObject as Function1<*, *>)
                    e_2(content, 2044201966, true).invoke(z1_2.c, composer, 6)
                    composer.p(false)
                }
            } else {
                composer.V()
            }

            return Unit
        }
        if (type == 3) {
            val titles = first as ArrayList<*>
            val modifier = second as p_2
            val composer = arg1 as t_2
            arg2 as Int
            // The captured titles and modifier are forwarded unchanged; the Int argument is only
            // type-checked.
            SearchComposables.TitleList(titles, modifier, composer, u_2.M(1))
            return Unit
        }
        if (type == 4) {
            val modifier = first as p_2
            val authFilter = second as AuthFilter
            val composer = arg1 as t_2
            arg2 as Int
            FeedComposables.AuthFilterBar(modifier, authFilter, composer, u_2.M(65))
            return Unit
        }
        if (type == 5) {
            val modifier = first as p_2
            val feed = second as FeedDetail
            val composer = arg1 as t_2
            arg2 as Int
            FeedComposables.FeedDetailCard(modifier, feed, composer, u_2.M(1))
            return Unit
        }
        if (type == 6) {
            val visibleEntries = first as List<Any?>
            val backStack = second as Collection<*>
            val composer = arg1 as t_2
            arg2 as Int
            // visibleEntries and backStack are forwarded unchanged to SyncDialogStates.
            DialogHosts.SyncDialogStates(visibleEntries, backStack, composer, u_2.M(1))
            return Unit
        }
        if (type == 7) {
            val scope = first as o1.b_2
            val content = second as e_2
            val composer = arg1 as t_2
            arg2 as Int
            FeedUtils.ContentContainer(scope, content, composer, u_2.M(1))
            return Unit
        }
        if (type == 8) {
            val onOpenDraft = first as Function1<*, *>
            val event = second as DraftEvent
            val composer = arg1 as t_2
            arg2 as Int
            CreatorComposables.DraftList(onOpenDraft, event, composer, u_2.M(1))
            return Unit
        }
        if (type == 9) {
            val shape = first as j0.d_2
            val content = second as e_2
            val composer = arg1 as t_2
            arg2 as Int
            CreatorComposables.CardContainer(shape, content, composer, u_2.M(49))
            return Unit
        }
        if (type == 10) {
            val viewModel = first as CreatorViewModel
            val creatorState: b3_2<*> = second as z0_2<*>
            val composer = arg1 as t_2
            val flags = arg2 as Int
            if (composer.S(flags and 1, (flags and 3) != 2)) {
                val bannerImages = (creatorState.value as CreatorUiState).imageUrls as Iterable<String>
                // Each image URL becomes a preview item that uses the URL for both fields, so two
                // equal URLs produce two equal items.
                val imagePreviewItems = bannerImages.map { imageUrl -> ImagePreviewItem(imageUrl, imageUrl) }
                val previewIndex = (creatorState.value as CreatorUiState).previewIndex
                val changed = composer.h(viewModel)
                var dismissCallback = composer.P()
                if (changed || dismissCallback === o_2.a) {
                    // The bound reference to dismissImagePreview is cached the same way. It is
                    // recreated only when the view model changes or no value is stored.
                    val dismiss = viewModel::dismissImagePreview
                    composer.l0(dismiss)
                    dismissCallback = dismiss
                }
                ImagePreviewDialog(
                    imagePreviewItems,
                    previewIndex,
                    dismissCallback as KFunction0<Unit>,
                    z1_2.c,
                    composer,
                    3072,
                    0
                )
            } else {
                composer.V()
            }

            return Unit
        }
        if (type == 11) {
            val listState = first as g0.b_2
            val modifier = second as p_2
            val composer = arg1 as t_2
            arg2 as Int
            CreatorComposables.ScrollableSection(listState, modifier, composer, u_2.M(1))
            return Unit
        }
        if (type == 12) {
            val detail = first as DetailUiState
            val viewModel = second as DetailViewModel
            val composer = arg1 as t_2
            val flags = arg2 as Int
            if (composer.S(flags and 1, (flags and 3) != 2)) {
                // The header image is shown as a single-item preview with a fixed key and start
                // index 0.
                val images = listOf(ImagePreviewItem("header_image", detail.headerImageUrl))
                val changed = composer.h(viewModel)
                var onDismiss = composer.P()
                if (changed || onDismiss === o_2.a) {
                    onDismiss = DetailCallback(viewModel, 12)
                    composer.l0(onDismiss)
                }
                // onDismiss is a DetailCallback with variant 12, cached per view model. The
                // trailing arguments 48 and 8 differ from the 3072 and 0 used in the creator
                // preview.
                ImagePreviewDialog(images, 0, onDismiss as () -> Unit, null, composer, 48, 8)
            } else {
                composer.V()
            }

            return Unit
        }
        if (type == 13) {
            val header = first as ConceptSimple
            val fallback = second as ZeroArgCallback
            val composer = arg1 as t_2
            arg2 as Int
            ConceptSelectionSheetKt.ConceptHeader(header, fallback, composer, u_2.M(49))
            return Unit
        }
        if (type == 14) {
            val modifier = first as p_2
            val state = second as VideoGenState
            val composer = arg1 as t_2
            arg2 as Int
            VideoGenComposables.GenerationPanel(modifier, state, composer, u_2.M(1))
            return Unit
        }
        if (type == 15) {
            val post = first as PostItem
            val modifier = second as p_2
            val composer = arg1 as t_2
            arg2 as Int
            FeedComponents.PostCard(post, modifier, composer, u_2.M(1))
            return Unit
        }
        if (type == 16) {
            val alpha = first as t.c_2
            val isLiked: b3_2<*> = second as z0_2<*>
            val composer = arg1 as t_2
            val flags = arg2 as Int
            if (composer.S(flags and 1, (flags and 3) != 2)) {
                // The selected heart is used only when the state value is exactly true; false or
                // null gives the plain heart.
                val icon = t4.g_2.h(
                    if ((isLiked.value as Boolean?) == true) R.drawable.heart_selected else R.drawable.heart,
                    0,
                    composer
                )
                val tint = y1.p_2.i
                // The size 30f and the value of alpha.d(), converted to a float, go through
                // v1.h_2.i. alpha.d() must return a Number, or the cast throws.
                a1.z1_2.a(
                    icon,
                    "like",
                    v1.h_2.i(z1_2.k(r1.m_2.b, 30f), (alpha.d() as Number).toFloat()),
                    tint,
                    composer,
                    3128,
                    0
                )
            } else {
                composer.V()
            }

            return Unit
        }
        if (type == 17) {
            val dataProvider = first as r0.d_2
            val menuState = second as n0.g_2
            val composer = arg1 as t_2
            val flags = arg2 as Int
            if (composer.S(flags and 1, (flags and 3) != 2)) {
                // menuData is cached keyed on dataProvider through composer.f and wraps
                // dataProvider::N with u_2.t. Its current value is read on every run and must be
                // an n0.c_2.
                val changed = composer.f(dataProvider)
                var menuData = composer.P()
                if (changed || menuData === o_2.a) {
                    menuData = u_2.t(dataProvider::N)
                    composer.l0(menuData)
                }
                p0.k.a(menuState, (menuData as b3_2<*>).value as n0.c_2, composer, 0)
            } else {
                composer.V()
            }

            return Unit
        }
        if (type == 18) {
            val menuState = first as n0.g_2
            val menuData = second as n0.c_2
            val composer = arg1 as t_2
            arg2 as Int
            // This is the same call as in type 17, except the menu data is supplied directly
            // rather than read from a cached state.
            p0.k.a(menuState, menuData, composer, u_2.M(1))
            return Unit
        }
        if (type == 19) {
            val iconContent = first as p0.o_2
            val icon = second as Drawable
            val composer = arg1 as t_2
            arg2 as Int
            // The drawable is handed to the captured iconContent, which does the rendering.
            iconContent.a(icon, composer, u_2.M(49))
            return Unit
        }

        if (type == 20) {
            val statusView = first as StatusView
            val message = second as String
            val composer = arg1 as t_2
            arg2 as Int
            statusView.Show(message, composer, u_2.M(1))
            return Unit
        }
        if (type == 21) {
            val viewModel = first as ConceptSelectViewModel
            val context = second as Context
            val item = arg1 as ConceptDetail
            arg2 as Boolean
            // The detail's identifying fields are copied into a ConceptSimple, the form kept in
            // the selection list.
            val simple = ConceptSimple(
                item.conceptId,
                item.creatorId,
                item.editorId,
                item.name,
                item.type,
                item.avatar,
                item.avatarThumbnail
            )
            val selected = viewModel.selectedConcepts
            val currentList = selected.value as List<*>

            // The checks run in order. A matching conceptId gives AlreadyAdded even when the list
            // is full; only after that do five or more entries give LimitReached. For a list of
            // four distinct ids, a new id is appended to make five, and the next new id is
            // refused.
            val addResult: Any = if (
                currentList.any { conceptSimple ->
                    (conceptSimple as ConceptSimple).conceptId == simple.conceptId
                }
            ) {
                AlreadyAdded
            } else if (currentList.size >= 5) {
                LimitReached
            } else {
                // A new list with the item appended is passed to k, with null as the first
                // argument; the current list is not modified in place.
                selected.k(null, currentList + simple)
                Added(simple)
            }

            // Added shows nothing. The other two results each show a toast with duration 0, which
            // is Toast.LENGTH_SHORT.
            if (addResult !is Added) {
                if (addResult == AlreadyAdded) {
                    val toast = Toast.makeText(context, "该次元已添加", 0)
                    toast.show()
                } else {
                    // Any result other than the three known ones throws d0_2.
                    if (addResult != LimitReached) {
                        throw d0_2(0)
                    }
                    val toast = Toast.makeText(context, "最多只能添加5个次元", 0)
                    toast.show()
                }
            }

            return Unit
        }
        if (type == 22) {
            val modifier = first as p_2
            val uiState = second as RankingUiState
            val composer = arg1 as t_2
            arg2 as Int
            RankingComposables.RankingList(modifier, uiState, composer, u_2.M(1))
            return Unit
        }
        if (type == 23) {
            val item = first as RankingItem
            val onClick = second as Function1<*, *>
            val composer = arg1 as t_2
            arg2 as Int
            RankingComposables.RankingRow(item, onClick, composer, u_2.M(1))
            return Unit
        }
        if (type == 24) {
            val noticeView = first as NoticeView
            val message = second as String
            val composer = arg1 as t_2
            arg2 as Int
            noticeView.Show(message, composer, u_2.M(1))
            return Unit
        }
        if (type == 25) {
            val panelState = first as PanelState
            val content = second as e_2
            val composer = arg1 as t_2
            arg2 as Int
            PanelComposables.Panel(panelState, content, composer, u_2.M(1))
            return Unit
        }
        if (type == 26) {
            val phone = first as String
            val viewModel = second as StateViewModel?
            val composer = arg1 as t_2
            arg2 as Int
            // viewModel may be null because the cast is to a nullable type, but phone must be a
            // non-null String.
            VerifyCodeScreen(phone, viewModel, composer, u_2.M(1))
            return Unit
        }
        if (type == 27) {
            val modifier = first as p_2
            val webPageUiState = second as WebPageUiState
            val composer = arg1 as t_2
            arg2 as Int
            WebPageComposables.WebPage(modifier, webPageUiState, composer, u_2.M(1))
            return Unit
        }
        if (type == 28) {
            val modifier = first as p_2
            val content = second as e_2
            val composer = arg1 as t_2
            arg2 as Int
            t4.g_2.c(modifier, content, composer, u_2.M(49))
            return Unit
        }
        // Any type outside 0 to 28 builds a text selection menu. Here arg1 is the menu builder and
        // arg2 the Context.
        val selectionManager = first as v0.o0_2
        val scope = second as lk.a0_2
        val builder = arg1 as m0.a_2
        val context = arg2 as Context
        val editable = selectionManager.l()
        val annotatedText = selectionManager.o()
        // text is null when o() returns null, which sends the work down the default-only path
        // below.
        val text: String? = annotatedText?.text
        val selection = selectionManager.v
        // The selection is packed into one Long, split into its high and low 32-bit halves, and
        // each half is mapped from original to transformed offsets. For packed = (3 shl 32) or 7,
        // offsets 3 and 7 are mapped. A null selection leaves the range null.
        val transformedSelection: q0_2? = if (selection != null) {
            val packed = selection.a
            val offsetMapping = selectionManager.b
            q0_2(
                h0_2.b(
                    offsetMapping.originalToTransformed((packed shr 32).toInt()),
                    offsetMapping.originalToTransformed((packed and 0xffffffffL).toInt())
                )
            )
        } else {
            null
        }
        val classifier = selectionManager.i
        val defaultItems = a1.x_2(selectionManager, scope, context, 27)
        val localProvider = v0.n_2.a
        // Classification entries are considered only when text, a mapped range and a classifier of
        // type v0.m_2 are all present.
        if (text != null && transformedSelection != null && classifier != null && classifier is v0.m_2) {
            val position = transformedSelection.a
            val menuKey = classifier.h
            val mutex = classifier.e
            var classification: TextClassification? = null
            // A cached classification is reused only if e.f() returns true, the cached range
            // equals the current one and the cached text equals the current text; g(null) follows
            // the read. In every other case classification stays null and only the default items
            // are added.
            if (mutex.f()) {
                val cached = (classifier.g as t2<*>).value as v0.f0_2?
                classification = if (cached != null && q0_2.b(position, cached.b) && text == cached.a) cached.c else null
                mutex.g(null)
            }
            if (classification == null) {
                defaultItems.invoke(builder)
            } else {
                // If there are actions, the entry at index 0 is added before the defaults. If
                // there are none, a single entry at index -1 is added, but only when the
                // classification has an icon or label and also an intent or click listener.
                if (classification.actions.isNotEmpty()) {
                    builder.a.a(n0.h_2(menuKey, classification, 0))
                } else if (
                    (classification.icon != null || !TextUtils.isEmpty(classification.label))
                    && (classification.intent != null || classification.onClickListener != null)
                ) {
                    builder.a.a(n0.h_2(menuKey, classification, -1))
                }
                // The default items come after those entries, followed by the actions from index 1
                // onward, so the first action is never added twice.
                defaultItems.invoke(builder)
                val actions: List<RemoteAction> = classification.actions
                val actionCount = actions.size
                var actionIndex = 0
                while (actionIndex < actionCount) {
                    val remoteAction: RemoteAction = actions[actionIndex]
                    if (actionIndex > 0) {
                        builder.a.a(n0.h_2(menuKey, classification, actionIndex))
                    }
                    actionIndex++
                }
            }
            // Both the classifier path and the plain path that has text and a range finish with
            // l0.b_2.a on the mapped range.
            l0.b_2.a(builder, context, editable, text, transformedSelection.a)
        } else {
            defaultItems.invoke(builder)
            if (text != null && transformedSelection != null) {
                l0.b_2.a(builder, context, editable, text, transformedSelection.a)
            }
        }
        return Unit
    }
}
