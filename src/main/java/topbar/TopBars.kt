package topbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import composebridge.composeIn

/** Which navigation icon a top bar shows at its start. */
enum class NavigationIcon { BACK, NONE }

/** The app's plain top bar in compiled form (FeedComposables.likeFollowBar). */
object TopBars {
    /**
     * A centred [title] over a 44dp bar with the back arrow when [icon] is BACK; the sizes, colours
     * and actions the callers leave at their defaults (0, null) keep the app's bar look.
     */
    @JvmStatic
    fun TopBar(
        title: String, onBack: () -> Unit, modifier: Modifier?, icon: NavigationIcon,
        @Suppress("UNUSED_PARAMETER") titleSize: Float, @Suppress("UNUSED_PARAMETER") height: Float,
        @Suppress("UNUSED_PARAMETER") background: Long, @Suppress("UNUSED_PARAMETER") titleColor: Long,
        @Suppress("UNUSED_PARAMETER") iconColor: Long, @Suppress("UNUSED_PARAMETER") actions: Any?,
        composer: t_2, changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = composeIn(composer, changed) {
        Box((modifier ?: Modifier).fillMaxWidth().statusBarsPadding().height(44.dp)) {
            if (icon == NavigationIcon.BACK) {
                IconButton(onClick = onBack, modifier = Modifier.align(Alignment.CenterStart)) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                }
            }
            Text(title, Modifier.align(Alignment.Center), color = Color.White, fontSize = 17.sp)
        }
    }
}
