/*
 * Lets compiled callers draw a user's header row. UserViews.header takes the caller's composer and
 * changed flags and runs the private Header composable through composeIn. It wraps the follow
 * callback so that the button passes the UserDetail on. Header places the avatar, the nickname and
 * a follow button whose label and colours depend on the UserFollow.
 */
package users

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.evbevio.sharedapi.UserDetail
import com.evbevio.sharedapi.UserFollow
import composebridge.composeIn

/** A user's header, called in compiled form (app.ui.ComposeLambda kind 1 restarts it). */
object UserViews {
    @JvmStatic
    fun header(user: UserDetail, follow: UserFollow, onFollowClick: (Any?) -> Any?, modifier: r1.p_2, composer: t_2, changed: Int) =
        composeIn(composer, changed) { Header(user, follow, { onFollowClick(user) }, modifier) }
}

/** Avatar, nickname and the follow button (已关注, 互相关注 or 关注); the button hands the user on. */
@Composable
private fun Header(user: UserDetail, follow: UserFollow, onFollowClick: () -> Unit, modifier: Modifier) {
    // The caller's modifier is applied first, then full width and 16dp padding. spacedBy puts 12dp
    // between the avatar, the name and the button.
    Row(modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // Crop fills the 48dp circle. The light grey background shows wherever no image is drawn.
        AsyncImage(user.avatar, user.nickname, Modifier.size(48.dp).clip(CircleShape).background(Color.LightGray), contentScale = ContentScale.Crop)
        // weight(1f) gives the name all the leftover width, which pushes the button to the row's
        // end. A null nickname shows as empty text.
        Text(user.nickname ?: "", Modifier.weight(1f), color = Color.White, fontSize = 16.sp)
        // Only status 1 counts as following. The label checks mutual first, so a mutual follow
        // whose status is not 1 reads 互相关注 but keeps the not-following colours.
        val following = follow.status == 1
        // clip comes before background and clickable, so both keep to the rounded shape. padding
        // comes last, so the tap area includes the padding.
        Text(
            if (follow.mutual) "互相关注" else if (following) "已关注" else "关注",
            Modifier.clip(RoundedCornerShape(8.dp)).background(if (following) Color(0xFF575757) else Color(0xFFB5FF00))
                .clickable(onClick = onFollowClick).padding(horizontal = 16.dp, vertical = 6.dp),
            color = if (following) Color.White else Color(0xFF141417),
            fontSize = 13.sp,
        )
    }
}
