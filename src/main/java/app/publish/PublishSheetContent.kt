/*
 * Draws the three rows of the publish sheet, each hiding the sheet through the shared visible
 * state before it runs its action.
 */
package app.publish

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoFixHigh
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** The "+" sheet: create an entry, create a video, publish a video; each choice closes the sheet first. */
@Composable
fun PublishSheetContent(
    onCreateEntry: () -> Unit,
    onCreateVideo: () -> Unit,
    onPublishVideo: () -> Unit,
    visible: MutableState<Boolean>,
) {
    // Keeps the last row above the system navigation bar.
    Column(Modifier.navigationBarsPadding()) {
        // The sheet is hidden before the callback runs, so it is closed even when the callback
        // navigates away.
        SheetRow("创建词条", Icons.Filled.Edit) { visible.value = false; onCreateEntry() }
        SheetRow("创建视频", Icons.Filled.AutoFixHigh) { visible.value = false; onCreateVideo() }
        SheetRow("发布视频", Icons.Filled.VideoLibrary) { visible.value = false; onPublishVideo() }
    }
}

/**
 * The whole list item is clickable, and the icon has no content description, so the label is what
 * accessibility reads.
 */
@Composable
private fun SheetRow(label: String, icon: ImageVector, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(label) },
        leadingContent = { Icon(icon, contentDescription = null) },
        modifier = Modifier.clickable(onClick = onClick),
    )
}
