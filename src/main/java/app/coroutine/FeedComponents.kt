package app.coroutine

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.concept.sync.UserProfileRepository
import app.concept.ui.dismissWithKeyboard
import app.concept.ui.resolveConceptState
import app.feed7.StateHolder
import app.post.PostItem
import com.evbevio.sharedapi.ConceptDetail
import coil.compose.AsyncImage
import composebridge.composeIn
import r1.p_2

/** Feed cards called in compiled form (ComposeLambda kind 15 restarts PostCard). */
object FeedComponents {
    @JvmStatic
    fun PostCard(post: PostItem, modifier: p_2, composer: t_2, changed: Int) =
        composeIn(composer, changed) { PostCard(post, modifier) }

    /** ConceptDialogs' resolveConceptState under the name ListSyncJob and its frame (ListContinuation) call. */
    @JvmStatic
    suspend fun resolveCreatorConcept(stateHolder: StateHolder, userSession: UserProfileRepository, concepts: List<ConceptDetail>?) =
        resolveConceptState(stateHolder, userSession, concepts)

    /** ConceptDialogs' dismissWithKeyboard under the name its frame (StateContinuation) calls. */
    @JvmStatic
    suspend fun dismissKeyboard(view: View, offsetFraction: Animatable<Float, AnimationVector1D>, onDismiss: () -> Unit) =
        dismissWithKeyboard(view, offsetFraction, onDismiss)

    /**
     * A card's action button (app.coroutine.ContentWrapper kind 0 restarts it; no file holds its body): the
     * icon [content] in a [size] dp box (28 when null) over its label [name], the label red while [selected];
     * a tap calls [onClick].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun actionButton(content: l1.e_2, name: String, selected: Boolean, onClick: zj.a_2<*>, size: Float?, composer: t_2, changed: Int, defaults: Int) =
        composeIn(composer, changed) {
            Column(Modifier.clickable { onClick.invoke() }, horizontalAlignment = Alignment.CenterHorizontally) {
                Box(Modifier.size((size ?: 28f).dp), contentAlignment = Alignment.Center) { content.invoke(currentComposer, 0) }
                Text(name, color = if (selected) Color(0xFFFF2D55) else Color.White, fontSize = 12.sp)
            }
        }

    /**
     * A player session's row (app.ui.ComposeContentLambda kind 10 restarts it; no file holds its body):
     * [title], a play or pause mark from [playing], and [positionMs] as m:ss ([session], a PlayerSession, is
     * only its key).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SessionRow(session: Any?, title: String, playing: Boolean, positionMs: Long, modifier: Modifier, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            Row(modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(if (playing) "▶" else "❚❚", color = Color.White, fontSize = 13.sp)
                Spacer(Modifier.width(8.dp))
                Text(title, Modifier.weight(1f), color = Color.White, fontSize = 14.sp, maxLines = 1)
                Text("%d:%02d".format(positionMs / 60000, positionMs / 1000 % 60), color = Color(0xFFCCCCCC), fontSize = 12.sp)
            }
        }
}

/** A post: its author (avatar and name), its text, and its picture when it has one. */
@Composable
private fun PostCard(post: PostItem, modifier: Modifier) {
    Column(
        modifier.fillMaxWidth().background(Color(0xFF1A1A1E), RoundedCornerShape(8.dp)).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = post.authorAvatar,
                contentDescription = null,
                modifier = Modifier.size(28.dp).clip(CircleShape).background(Color(0xFF222026)),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.width(8.dp))
            Text(post.authorName, color = Color.White, fontSize = 13.sp)
        }
        if (post.text.isNotBlank()) Text(post.text, color = Color(0xFFCCCCCC), fontSize = 14.sp)
        if (post.imageUrl != null) {
            AsyncImage(
                model = post.imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().heightIn(max = 240.dp).clip(RoundedCornerShape(6.dp)),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
