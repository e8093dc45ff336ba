/*
 * Renders one page chosen by an integer variant, with payload and action passed untyped and cast
 * to whatever each branch needs. Variant 0 shows a back-navigating scaffold around the text of a
 * State value. Variant 1 draws an onboarding pager page looked up by index in the intro view
 * model. Any other variant shows a clickable entry for the image at that index. A caller that
 * pairs a variant with the wrong argument types gets a ClassCastException from these casts.
 */
package app.persona

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.compose.lambda.ImagePreviewItem
import app.gallery.ClickableText
import app.onboarding.ImageQualityHint
import app.onboarding.IntroPage
import app.onboarding.IntroViewModel

@Composable
fun LorePageContent(
    payload: Any?,
    variant: Int,
    action: Any?,
    page: Int
) {
    when (variant) {
        0 -> {
            val navController = payload as NavHostController
            val state = action as State<*>
            Scaffold(
                topBar = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            ) { padding ->
                Text(state.value.toString(), Modifier.padding(padding))
            }
        }
        1 -> {
            val introPage = payload as IntroViewModel
            val pagerState = action as PagerState
            // page must be a valid index into pages, and the key it yields picks one of the two
            // video intro pages or falls back to the quality hint.
            val key = introPage.pages[page].key
            if (key == "intro2") {
                // isActive is true only while this page is the pager's current one, for example
                // page 2 with currentPage 2.
                val isActive = page == pagerState.currentPage
                // The empty callback is remembered once, so IntroPage receives the same no-op
                // lambda on every recomposition.
                val callback = remember { {} }
                IntroPage(
                    "intro2",
                    "intro2_video",
                    "intro2_search",
                    isActive,
                    false,
                    callback
                )
            } else if (key == "intro3") {
                val isActive = page == pagerState.currentPage
                // Keyed on the view model, so the callback that marks onboarding as completed is
                // rebuilt only when a different view model is passed in.
                val callback = remember(introPage) {
                    { introPage.completed.value = true }
                }
                IntroPage(
                    "intro3",
                    "intro3_video",
                    "intro3_search",
                    isActive,
                    true,
                    callback
                )
            } else {
                ImageQualityHint(key)
            }
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val callback = action as () -> Unit
            @Suppress("UNCHECKED_CAST")
            val images = payload as List<ImagePreviewItem>
            ClickableText(
                images[page].imageUrl,
                callback,
                null
            )
        }
    }
}
