package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The root content of a ComposeActivity, as ComposeActivity.setContentViewSmart builds it. */
typealias RootContent = ComposableCache

/** Shows [rootContent] in the current composition. */
@Composable
fun ContentBody(rootContent: RootContent) {
    rootContent(currentComposer, 0)
}
