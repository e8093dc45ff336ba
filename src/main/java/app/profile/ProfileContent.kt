package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import composebridge.ObfuscatedBlock
import composebridge.composeIn
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The profile page's header and top bar (FilterScreen, ProfileContent2), in the compiled form its
 * Java callers use (composer and changed flags last): the avatar, name, IP location and bio, the
 * counts (粉丝, 关注, then 赞, 贡献值 and 关注的次元), and the own profile's 编辑资料 or another
 * user's 关注 button; the top bar holds the settings (own) or share (another user) action.
 * Taps go through ProfileClickAction's modes.
 */
object ProfileContent {
    /** The header of [viewModel]'s profile; nothing while no profile is loaded. */
    @JvmStatic
    fun showProfileContent(viewModel: ProfileViewModel, composer: t_2, changed: Int) = ProfileBody(viewModel, composer, changed)

    /**
     * showProfileContent forwards here; composeIn runs Header under the caller's composer and
     * changed mask.
     */
    @JvmStatic
    fun ProfileBody(viewModel: ProfileViewModel, composer: t_2, changed: Int) = composeIn(composer, changed) { Header(viewModel) }

    /** The top bar over the header: [onBack] (a profile opened from elsewhere) and [onShare] or settings. */
    @JvmStatic
    fun showTopBar(elevation: Float, viewModel: ProfileViewModel, onBack: Function0<*>, onShare: Function0<*>, composer: t_2, changed: Int) =
        composeIn(composer, changed) { TopBar(elevation, viewModel, onBack, onShare) }

    /**
     * A fixed variant: elevation 0 (a fully transparent bar), a back action that does nothing, and
     * share as ProfileClickAction mode 12.
     */
    @JvmStatic
    fun ProfileTopBar(viewModel: ProfileViewModel, composer: t_2, changed: Int) =
        showTopBar(0f, viewModel, {}, ProfileClickAction(viewModel, 12), composer, changed)

    /** One count over its label; [size] is the count's font size in sp. */
    @JvmStatic
    fun StatItem(value: String, label: String, size: Float, modifier: Modifier, composer: t_2, changed: Int) =
        composeIn(composer, changed) { Stat(value, label, size, modifier) }

    /** "IP:" and the profile's IP location (IpAddressText's inline layout). */
    @JvmStatic
    fun IpLocationLabel(state: UserProfile, composer: t_2, changed: Int) {
        // Passes the caller's composer and changed mask straight to IpAddressText.
        IpAddressText(state).invoke(composer, changed)
    }

    /**
     * Bold count at size sp on top, with the label below in 60% white.
     */
    @Composable
    private fun Stat(value: String, label: String, size: Float, modifier: Modifier) {
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(value, color = Color.White, fontSize = size.sp, fontWeight = FontWeight.Bold)
            Text(label, color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
        }
    }

    @Composable
    internal fun Header(viewModel: ProfileViewModel) {
        val state by viewModel.profileState.collectAsState()
        // Returns before drawing anything while no profile is loaded.
        val profile = state.userProfile ?: return
        val own = state.isCurrentUser
        // The 56dp top padding equals the top bar's height, so the header starts below the bar.
        Column(Modifier.fillMaxWidth().background(TAB_INDICATOR_COLOR).padding(top = 56.dp)) {
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(
                    model = profile.avatarURL, contentDescription = null, contentScale = ContentScale.Crop,
                    modifier = Modifier.size(72.dp).clip(CircleShape).background(Color(0xFF2A2A2F)),
                )
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(profile.username, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    // The IP line is shown only when ipLocation is non-empty.
                    if (profile.ipLocation.isNotEmpty()) ObfuscatedBlock(IpAddressText(profile)).Content()
                }
            }
            val follow = viewModel.followToggle
            // With a follow toggle, the fan count follows its count flow, so a follow or unfollow
            // changes it; without one it shows followersCount.
            val fans by (follow?.count ?: MutableStateFlow(profile.followersCount.toLong())).collectAsState()
            Box(Modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp)) {
                // The owner sees 编辑资料 (mode 4). Another user's profile shows the follow pill only
                // once followToggle exists; until then the box stays empty.
                if (own) {
                    Pill("编辑资料", Color(0xFF2A2A2F)) { ProfileClickAction(viewModel, 4).invoke() }
                } else if (follow != null) {
                    val following by follow.isSelected.collectAsState()
                    Pill(if (following == true) "已关注" else "关注", if (following == true) Color(0xFF2A2A2F) else Color(0xFFB5FF00)) {
                        // The pill's text and colour follow isSelected, and a tap toggles through
                        // userDataSource with currentUserId.
                        viewModel.userDataSource.toggle(viewModel.currentUserId)
                    }
                }
            }
            if (profile.bio.isNotEmpty()) {
                Text(profile.bio, color = Color.White.copy(alpha = 0.8f), fontSize = 13.sp, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
            }
            Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                // The fans tap is mode 1 and the following tap is mode 2; a null count shows 0.
                Stat((fans ?: 0L).toString(), "粉丝", 16f, Modifier.clickable(onClick = { ProfileClickAction(viewModel, 1).invoke() }))
                Stat(profile.followingCount.toString(), "关注", 16f, Modifier.clickable(onClick = { ProfileClickAction(viewModel, 2).invoke() }))
            }
            // The remaining counts tap through ProfileClickAction mode 3.
            ObfuscatedBlock(LikeAndFollowStats(profile, 16f, ProfileClickAction(viewModel, 3), profile.followedDimensionCount)).Content()

        }
    }

    @Composable
    private fun Pill(text: String, color: Color, onClick: () -> Unit) {
        Box(
            Modifier.fillMaxWidth().height(36.dp).clip(RoundedCornerShape(8.dp)).background(color).clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            // Text turns black only on the exact follow accent colour; every other background gets
            // white text.
            Text(text, color = if (color == Color(0xFFB5FF00)) Color.Black else Color.White, fontSize = 14.sp)
        }
    }

    @Composable
    internal fun TopBar(elevation: Float, viewModel: ProfileViewModel, onBack: Function0<*>, onShare: Function0<*>) {
        val state by viewModel.profileState.collectAsState()
        // elevation is clamped to 0..1 and used as the background alpha: 0 gives a transparent
        // bar, 0.5 a half-opaque one, and 2 is treated as 1.
        Row(
            Modifier.fillMaxWidth().height(56.dp).background(TAB_INDICATOR_COLOR.copy(alpha = elevation.coerceIn(0f, 1f))).padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Another user's profile is a page of its own, which the back arrow closes.
            if (!state.isCurrentUser) Box(Modifier.clickable(onClick = { onBack.invoke() })) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = Color.White)
            }
            Spacer(Modifier.weight(1f))
            // The own profile shows settings (mode 6); another user's profile shows share through
            // onShare.
            if (state.isCurrentUser) {
                Box(Modifier.clickable(onClick = { ProfileClickAction(viewModel, 6).invoke() })) {
                    Icon(Icons.Filled.Settings, contentDescription = "settings", tint = Color.White)
                }
            } else {
                Box(Modifier.size(30.dp).clickable(onClick = { onShare.invoke() }), contentAlignment = Alignment.Center) {
                    Icon(Icons.Filled.Share, contentDescription = "share", tint = Color.White)
                }
            }
        }
    }

    /** Runs a compiled-form body ((composer, changed) -> Unit) here. */
    @Composable
    private fun ObfuscatedBlock.Content() {
        val composer = androidx.compose.runtime.currentComposer
        // Runs the block with this composition's composer wrapped as t_2 and a changed mask of 0.
        ObfuscatedBlock.call(block, t_2.wrap(composer), 0)
    }
}
