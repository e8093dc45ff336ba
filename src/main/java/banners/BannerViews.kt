package banners

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import app.banner.ActivityBannerItem
import callbacks.Callback0
import composebridge.composeIn
import ui.UiModifier

/** A banner that can be tapped, showing its item's title (ComposeSlotLambda 20). */
object BannerViews {
    @JvmStatic
    fun banner(item: ActivityBannerItem, modifier: UiModifier, onClick: Callback0, composer: t_2, changed: Int) =
        composeIn(composer, changed) { Text(item.title.orEmpty(), modifier.clickable { onClick() }) }
}
