/*
 * Gathers reusable composable slots for the profile screen and its share sheet: white-tinted icons
 * (most with a soft black shadow), a grab handle, painter providers for share targets, an empty
 * slot, and two list helpers. The icons are plain `@Composable` lambdas, so callers can pass them
 * directly as slot parameters. The painter providers return a `Painter` rather than drawing
 * anything, so the caller chooses the component that renders them.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.items.ListItem
import app.records.Record
import app.ui.vector.VectorIcons
import com.evbevio.zaoci.R

/**
 * Size is applied before the shadow, so the shadow follows the 30dp bounds.
 */
internal val SettingsIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.profile_more),
        contentDescription = "settings",
        modifier = Modifier
            .size(30.dp)
            .shadow(
                elevation = 2.dp,
                ambientColor = Color.Black.copy(alpha = 0.45f),
                spotColor = Color.Black.copy(alpha = 0.45f)
            ),
        tint = Color.White
    )
}

/**
 * No size modifier is set, so `Icon` sizes itself from the painter.
 */
internal val ShareIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.icon_share),
        contentDescription = "share",
        modifier = Modifier.shadow(
            elevation = 2.dp,
            ambientColor = Color.Black.copy(alpha = 0.45f),
            spotColor = Color.Black.copy(alpha = 0.45f)
        ),
        tint = Color.White
    )
}

// Two records count as the same when both their key and value match.
internal val sameRecord: (Record, Record) -> Boolean = { old, new ->
    old.key == new.key && old.value == new.value
}

/**
 * The index is ignored and the item's own key is used, so keys must be unique within a list;
 * Compose lazy lists reject duplicate keys.
 */
internal val itemKey: (Int, ListItem) -> Any? = { _, item -> item.key }

/**
 * Standard back icon at 24dp; `LargeBackIcon` differs only in being 28dp.
 */
internal val BackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = VectorIcons.Back,
        contentDescription = "返回",
        modifier = Modifier.size(24.dp),
        tint = Color.White
    )
}

internal val LargeBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = VectorIcons.Back,
        contentDescription = "返回",
        modifier = Modifier.size(28.dp),
        tint = Color.White
    )
}

// Grab handle shown at the top of the sheet.
internal val DragHandle: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        // The corner radius of 2.5dp is half the 5dp height, so both ends of the 36dp pill are
        // fully round.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(Color(0xFF3C3C3E), RoundedCornerShape(2.5.dp))
        )
    }
}

/**
 * Calls `painterResource`, so this lambda must run inside composition.
 */
internal val WechatIcon: @Composable () -> Painter = { painterResource(R.drawable.share_wechat) }

internal val QqIcon: @Composable () -> Painter = { painterResource(R.drawable.share_qq) }

internal val CopyLinkIcon: @Composable () -> Painter = { painterResource(R.drawable.share_copy_link) }

internal val WechatTimelineIcon: @Composable () -> Painter = { painterResource(R.drawable.share_wechat_timeline) }

/**
 * Fills a required slot without drawing anything.
 */
internal val EmptyContent: @Composable () -> Unit = {}

/**
 * `CloseIcon` and `CloseBackIcon` share the same drawable and differ only in their content
 * description, so screen readers announce them differently.
 */
internal val CloseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.share_close),
        contentDescription = "关闭",
        tint = Color.White
    )
}

internal val CloseBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.share_close),
        contentDescription = "返回",
        tint = Color.White
    )
}
