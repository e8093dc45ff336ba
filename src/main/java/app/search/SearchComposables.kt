package app.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import composebridge.composeIn
import r1.p_2

/** The search page's pieces, called in compiled form by ComposeLambda (kind 3 restarts TitleList). */
object SearchComposables {
    fun TitleList(titles: ArrayList<*>, modifier: p_2, composer: t_2, changed: Int) =
        composeIn(composer, changed) { TitleList(titles, modifier) }
}

/** The titles one a line, top to bottom; a long one ends in an ellipsis. */
@Composable
private fun TitleList(titles: List<*>, modifier: Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (title in titles) {
            Text(title.toString(), color = Color.White, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
