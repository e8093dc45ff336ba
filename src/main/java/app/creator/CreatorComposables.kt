package app.creator

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.t_2
import composebridge.composeIn
import g0.b_2
import l1.e_2
import r1.p_2

/** A draft whose generation state changed: [message] is shown, a tap opens the draft [draftId]. */
data class DraftEvent(val draftId: String, val message: String)

/** The creator page's pieces, called in their compiled form by ComposeLambda types 8, 9 and 11. */
object CreatorComposables {

    /** The bar telling of a draft; a tap hands the draft id to [onOpenDraft]. */
    fun DraftList(onOpenDraft: Function1<*, *>, event: DraftEvent, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            @Suppress("UNCHECKED_CAST")
            DraftBar(onOpenDraft as (String) -> Any?, event)
        }

    /** [content] inside a dark card cut to [shape]. */
    fun CardContainer(shape: j0.d_2, content: e_2, composer: t_2, changed: Int) =
        composeIn(composer, changed) { Card(shape, content) }

    /** The page dots under the banner pager [pagerState]. */
    fun ScrollableSection(pagerState: b_2, modifier: p_2, composer: t_2, changed: Int) =
        composeIn(composer, changed) { PageDots(pagerState, modifier) }
}

@Composable
private fun DraftBar(onOpenDraft: (String) -> Any?, event: DraftEvent) {
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFF2A2A2E))
            .clickable { onOpenDraft(event.draftId) }
            .padding(12.dp)
    ) {
        Text(event.message, color = Color.White, fontSize = 14.sp)
    }
}

@Composable
private fun Card(shape: RoundedCornerShape, content: e_2) {
    Box(Modifier.clip(shape).background(Color(0xFF1C1C1E))) {
        content.invoke(currentComposer, 0)
    }
}

@Composable
private fun PageDots(pagerState: b_2, modifier: Modifier) {
    // One dot a page; the current page's is white and wider.
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        for (page in 0 until pagerState.pageCount) {
            if (page > 0) Spacer(Modifier.width(4.dp))
            val current = page == pagerState.currentPage
            Box(
                Modifier
                    .size(if (current) 12.dp else 6.dp, 6.dp)
                    .clip(CircleShape)
                    .background(if (current) Color.White else Color.White.copy(alpha = 0.4f))
            )
        }
    }
}
