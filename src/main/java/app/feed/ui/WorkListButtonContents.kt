package app.feed.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The work list's button labels (WorkListScreens): the empty state's create button and the retry button. */
object WorkListButtonContents {
    val create: @Composable RowScope.() -> Unit = { Text("开始创作") }

    val retry: @Composable RowScope.() -> Unit = { Text("重试") }
}
