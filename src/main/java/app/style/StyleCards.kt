package app.style

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/*
 * The cells of [CharacterStyleGrid], as helpers.ComposeHelpers holds them compiled (InfoCard over a
 * StyleOption, ShimmerPlaceholder): a square card of the style's picture with its name at the
 * bottom, and the gradient square that stands for a style still loading.
 */

private val cardShape = RoundedCornerShape(14.dp)
private val placeholderBrush = Brush.linearGradient(listOf(Color.White.copy(alpha = 0.18f), Color.White.copy(alpha = 0.06f)))

/** A skeleton slot: a 1-wide border at 10% white over a gradient from 18% to 6% white. */
@Composable
fun ShimmerPlaceholder(cardWidth: Float) {
    Box(
        Modifier.size(cardWidth.dp).clip(cardShape).background(placeholderBrush)
            .border(1.dp, Color.White.copy(alpha = 0.1f), cardShape),
    )
}

/**
 * A style card: the selected one gets a 3-wide accent border, the others a 1-wide border at 10%
 * white. A blank picture URL shows the gradient placeholder instead of starting a load.
 */
@Composable
fun InfoCard(item: CharacterStyleItem, isSelected: Boolean, cardWidth: Float, onClick: () -> Unit) {
    Box(
        Modifier.size(cardWidth.dp).clip(cardShape)
            .border(if (isSelected) 3.dp else 1.dp, if (isSelected) Color(0xFFC6FF3E) else Color.White.copy(alpha = 0.1f), cardShape)
            .clickable(onClick = onClick),
    ) {
        val imageUrl = item.imageURL?.trim().orEmpty()
        if (imageUrl.isNotEmpty()) {
            AsyncImage(imageUrl, item.title, Modifier.matchParentSize(), contentScale = ContentScale.Crop)
        } else {
            Box(Modifier.matchParentSize().background(placeholderBrush))
        }
        // 底部渐暗，保证文字可读
        Box(Modifier.matchParentSize().background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0f), Color.Black.copy(alpha = 0.55f)))))
        Text(
            item.title,
            Modifier.align(Alignment.BottomStart).padding(10.dp),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}
