package app.media

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.callbacks2.OneArgCallback
import coil.compose.AsyncImage
import com.evbevio.sharedapi.ConceptDetail
import composebridge.composeIn

/** Java callers name its members statically; Kotlin callers name the object. */
object MediaUtils {
    /** A back arrow button (SwitchedComposableLambda kind 16 restarts it). */
    @JvmStatic
    fun BackArrowButton(onClick: Function0<*>, composer: t_2, changed: Int) = composeIn(composer, changed) {
        androidx.compose.material3.IconButton(onClick = { onClick() }) {
            androidx.compose.material3.Icon(
                androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = Color.White,
            )
        }
    }

    /**
     * A concept's row in the concept search lists (app/concept3's items; ContentRenderer 1 restarts it): its
     * name in [contentColor] on [backgroundColor], a tap calling [onClick].
     */
    @JvmStatic
    fun ConceptDetailHeader(detail: ConceptDetail, backgroundColor: Long, contentColor: Long, onClick: Function0<*>, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            androidx.compose.foundation.layout.Row(
                Modifier.fillMaxWidth().background(Color(backgroundColor.toULong())).clickable { onClick() }.padding(12.dp),
            ) {
                Text(detail.name, color = Color(contentColor.toULong()), fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }

    /** A TextUnit of [value] in the unit whose raw type is [type] (0x1_0000_0000 sp, 0x2_0000_0000 em). */
    @JvmStatic
    @JvmName("toTextUnit")
    fun toTextUnit(value: Float, type: Long): TextUnit = if (type == 0x2_0000_0000L) value.em else value.sp

    @JvmStatic
    @JvmName("toTextUnit")
    fun toTextUnit(value: Int, type: Long): TextUnit = toTextUnit(value.toFloat(), type)

    /** Guava's Strings.lenientFormat (codec.Alphabet's messages). */
    @JvmStatic
    fun lenientFormat(template: String, vararg args: Any?): String = com.google.common.base.Strings.lenientFormat(template, *args)

    /** Guava's Ints.saturatedCast (codec.ByteStreams' buffer growth). */
    @JvmStatic
    fun saturatedCast(value: Long): Int = com.google.common.primitives.Ints.saturatedCast(value)

    /** Coil's Bitmap.Config.isHardware (internal in Coil): whether [config] is HARDWARE. */
    @JvmStatic
    fun isHardwareConfig(config: Bitmap.Config): Boolean = config == Bitmap.Config.HARDWARE

    /** The found concepts in compiled form (ComposeContentLambda kind 15); [onLoadMore] runs when the last one shows. */
    @JvmStatic
    fun mediaGrid(concepts: ArrayList<*>, onLoadMore: OneArgCallback, modifier: Modifier, composer: t_2, changed: Int) =
        composeIn(composer, changed) { MediaGrid(concepts, onLoadMore, modifier) }
}

/** Two columns of concepts, each its picture over its name. */
@Composable
private fun MediaGrid(concepts: List<*>, onLoadMore: OneArgCallback, modifier: Modifier) {
    LazyVerticalGrid(
        GridCells.Fixed(2), modifier, horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        itemsIndexed(concepts) { index, item ->
            val concept = item as ConceptDetail
            if (index == concepts.size - 1) LaunchedEffect(concepts.size) { onLoadMore.invoke(Unit) }
            Column {
                AsyncImage(
                    concept.avatarThumbnail ?: concept.avatar, concept.name,
                    Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(8.dp)), contentScale = ContentScale.Crop
                )
                Text(
                    concept.name, Modifier.padding(top = 4.dp), color = Color.White, fontSize = 13.sp,
                    maxLines = 1, overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
