/*
 * Shows search results for a keyword. SearchContent collects the view model's UI state and starts
 * a load whenever the keyword changes. It then shows one of three views: a centered spinner, a
 * no-results text, or a lazy list whose rows come from CropLambda. A comment dialog host is
 * composed over all three. A static overload that takes a composer and change flags runs the same
 * composable through composebridge.composeIn.
 */
package app.videosearch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel

import app.comment.CommentUtils
import app.concept.create.CropLambda
import app.feed.ui.FeedTaskCoroutine

import androidx.compose.foundation.lazy.LazyColumn

import y1.p_2

abstract class SearchPage {
    companion object {

        /**
         * Used as the color of the no-results text.
         */
        private val hintSpacing = p_2(p_2.b(0.6f, p_2.e))

        /** SearchContent in compiled form (app.compose.ComposableStringLambda kind 3 restarts it under this name). */
        @JvmStatic
        fun SearchContent(changed: Int, composer: androidx.compose.runtime.Composer, keyword: String, modifier: Modifier) =
            composebridge.composeIn(composer, changed) { SearchContent(keyword, modifier) }

        @Composable
        fun SearchContent(keyword: String, modifier: Modifier = Modifier) {
            val viewModel: VideoSearchListViewModel = viewModel()
            // The State holder itself is kept, not just its value, because CropLambda receives the
            // holder.
            val uiStateHolder = viewModel.uiStateFlow.collectAsState()
            val uiState by uiStateHolder

            // Keyed on keyword, so a new keyword cancels the running block and starts another,
            // while other recompositions leave it running.
            LaunchedEffect(keyword) {
                FeedTaskCoroutine(keyword, viewModel, null, 16).invokeSuspend(Result.success(Unit))
            }


            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

                when {
                    // The spinner appears only when nothing is listed yet. A load with items
                    // already shown falls through to the list.
                    uiState.isLoading && uiState.items.isEmpty() -> {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = Color(0xFFB60000)
                        )
                    }

                    // The list is empty and no load is running, so a finished search produced
                    // nothing to show.
                    uiState.items.isEmpty() && !uiState.isLoading -> {
                        Text(text = "暂无搜索结果", modifier = Modifier.align(Alignment.Center), color = hintSpacing)
                    }

                    else -> {

                        // Reached for any non-empty list, whether or not a load is running.
                        LazyColumn (
                            modifier = Modifier.fillMaxSize(),
                            content = {
                             CropLambda(uiStateHolder,14,viewModel)(this)
                            }
                        )
                    }
                }

                // Placed after the when inside the Box, so it draws above whichever view is shown.
                CommentUtils.CommentDialogHost()


            }
        }
    }
}
