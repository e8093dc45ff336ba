/*
 * Packs many unrelated one-argument lambdas into one class. Each instance keeps a branch number
 * fixed at construction, and invoke casts its single argument to the type that branch expects and
 * returns that branch's result. The branches cover item ids, state objects rebuilt from lists of
 * saved values, navigation argument setup, view model creation and drawing inside a
 * ContentDrawScope. A wrong argument type throws ClassCastException at the cast.
 */
package app.dispatch2

import android.content.res.Resources
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.h1_2
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.browse.BrowseViewModel
import app.collections.CollectionItem
import app.comments.CommentItem
import app.home.MyConceptsListItem
import app.library.LibraryItem
import app.library.LibraryViewModel
import app.profile.UserProfile
import app.remote.RemoteItem
import app.remote.toUiItem
import app.theme.EdgeFadeColor
import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.sharedapi.ConceptSimple
import kotlinx.coroutines.runBlocking

/**
 * The branch number is not checked here; any value other than 0 to 28 reaches the else case in
 * invoke.
 */
internal class BranchFunction(private val branch: Int) : (Any?) -> Any? {

    // The second argument is not used; this form always selects branch 7.
    constructor(branch: Int, owner: d0.n_2) : this(7)

    /**
     * Only one branch runs per call. Branches 5, 7, 13 and 14 cast the argument only to check its
     * type, then ignore it and return null, Unit, an empty list or -1.
     */
    override operator fun invoke(value: Any?): Any? {
        return when (branch) {
            0 -> FontWeight(value as Int)
            1 -> toUiItem(value as RemoteItem)
            2 -> {
                val resources = value as Resources
                // Night mode when the UI mode's night bits are set to "yes".
                (resources.configuration.uiMode and 0x30) == 32
            }
            3 -> {
                val scope = value as ContentDrawScope
                // The left and right bounds are at plus and minus Float.MAX_VALUE and the bottom
                // is at Float.MAX_VALUE, so only content drawn above the top edge (y below 0) is
                // clipped. Sideways and downward overflow still draws.
                scope.clipRect(-Float.MAX_VALUE, 0f, Float.MAX_VALUE, Float.MAX_VALUE) {
                    scope.drawContent()
                }
                Unit
            }
            // A pull-to-refresh state restored at the saved distance fraction.
            4 -> PullToRefreshState().also { state -> runBlocking { state.snapTo(value as Float) } }
            5 -> {
                value as Int
                null
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Int>
                // list[0] is the first visible item index and list[1] its scroll offset, so [12,
                // 40] restores item 12 scrolled by 40 px. A list shorter than two throws
                // IndexOutOfBoundsException.
                LazyListState(list[0], list[1])
            }
            7 -> {
                value as h1_2?
                Unit
            }
            8 -> (value as ConceptDetail).conceptId
            9 -> {
                // The extras are only type-checked; the view model is built with no arguments.
                value as CreationExtras
                BrowseViewModel()
            }
            10 -> {
                val scope = value as ContentDrawScope
                scope.drawContent()
                // Fade the top 30% and the bottom 30% of the content.
                scope.drawRect(
                    Brush.verticalGradient(
                        listOf(EdgeFadeColor, Color.Transparent),
                        0f,
                        scope.size.height * 0.3f
                    )
                )
                // This draws after drawContent, so it overlays the content. On an area 1000 px
                // tall the gradient runs from transparent at 700 px to EdgeFadeColor at 1000 px.
                scope.drawRect(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, EdgeFadeColor),
                        scope.size.height * 0.7f,
                        scope.size.height
                    )
                )
                Unit
            }
            11 -> (value as MyConceptsListItem).id
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Int>
                // This uses the same two-element index and offset layout as branch 6.
                LazyGridState(list[0], list[1])
            }
            13 -> {
                value as Int
                emptyList<Any>()
            }
            14 -> {
                value as Int
                -1
            }
            15 -> (value as CommentItem).id
            // The key of the concept picker's items (ListLambda kind 1).
            16 -> (value as ConceptSimple).conceptId
            17 -> (value as LibraryItem).id
            18 -> (value as UserProfile).id
            19 -> {
                // Branches 19, 20, 22 and 23 set up the same string argument with an empty
                // default. Branch 21 differs only in being a Boolean argument that defaults to
                // true.
                val builder = value as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.defaultValue = ""
                Unit
            }
            20 -> {
                val builder = value as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.defaultValue = ""
                Unit
            }
            21 -> {
                val builder = value as NavArgumentBuilder
                builder.type = NavType.BoolType
                builder.defaultValue = true
                Unit
            }
            22 -> {
                val builder = value as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.defaultValue = ""
                Unit
            }
            23 -> {
                val builder = value as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.defaultValue = ""
                Unit
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<IntArray>
                // Only the first entry of each saved IntArray is used, and an empty array falls
                // back to 0. So [[5, 7], [20]] restores index 5 with offset 20.
                LazyStaggeredGridState(list[0].firstOrNull() ?: 0, list[1].firstOrNull() ?: 0)
            }
            // The argument is returned unchanged after the cast, so a value of any other type
            // throws.
            25 -> value as f8.c_2
            26 -> (value as CollectionItem).id
            27 -> {
                value as CreationExtras
                LibraryViewModel()
            }
            28 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Any?>
                // The list must hold the current page (Int), the page offset fraction (Float) and
                // the page count (Int), in that order. The count is read through the lambda from
                // the same captured list.
                PagerState(list[0] as Int, list[1] as Float) { list[2] as Int }
            }
            else -> {
                value as AnimatedContentTransitionScope<*>
                // The tween lasts 300 ms, and the trailing lambda returns its argument unchanged.
                s.n0_2.c(tween<IntOffset>(300)) { it }
            }
        }
    }
}
