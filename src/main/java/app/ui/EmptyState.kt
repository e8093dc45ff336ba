package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.concept.ui.dpToEm
import composebridge.composeIn

/** A list's empty state: its title (or 暂无内容) centred under 100 dp of space. */
@Composable
fun EmptyState(title: String?, modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth().padding(vertical = 100.dp), contentAlignment = Alignment.Center) {
        Text(title ?: "暂无内容", color = Color.White.copy(alpha = 0.8f), fontSize = dpToEm(15f))
    }
}

/** EmptyState in compiled form, as the list slots (app.feed.ui.DialogSlotLambda) call it. */
fun renderEmptyState(changed: Int, composer: t_2, title: String?, modifier: Modifier?) =
    composeIn(composer, changed) { EmptyState(title, modifier ?: Modifier) }
