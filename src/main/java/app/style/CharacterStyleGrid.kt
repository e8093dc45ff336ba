/*
 * Lays out style cards in a fixed three-column grid whose card width comes from the available
 * width. Items fill the grid row by row. A null item draws a shimmer placeholder, a real item
 * draws an InfoCard marked selected when its type equals selectedType, and slots past the list end
 * are blank spacers of card width. spacing is used both as the dp gap and in the width deduction.
 */
package app.style

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.floor
import kotlin.math.max

/**
 * 角色风格网格
 *
 * @param items 风格项列表，skeleton 状态传 null
 * @param selectedType 当前选中的角色类型
 * @param onItemClick 点击回调
 */
@Composable
fun BoxWithConstraintsScope.CharacterStyleGrid(
    spacing: Float,
    items: List<CharacterStyleItem?>,
    selectedType: String?,
    onItemClick: (CharacterStyleItem) -> Unit,
) {
    // 网格宽度
    val availableWidth = maxWidth.value - 2 * spacing
    // Two gaps separate three cards. With maxWidth 360 and spacing 12, 336 remains and cards are
    // 112 dp wide. The floor and the clamp at 0 keep a row from exceeding the width.
    val cardWidth = (max(availableWidth, 0f) / 3f).let { floor(it) }

    // Rounds up: 7 items give (7+2)/3 = 3 rows, and an empty list still yields one row of three
    // spacers.
    val rowCount = ((items.size.toFloat() + 2f) / 3f).toInt().coerceAtLeast(1)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        repeat(rowCount) { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.dp),
                verticalAlignment = Alignment.Top,
            ) {
                for (col in 0 until 3) {
                    val idx = row * 3 + col
                    // Spacers fill the last row so its cards keep the same width and position as
                    // in full rows.
                    if (idx >= items.size) {
                        Spacer(modifier = Modifier.width(cardWidth.dp))
                    } else {
                        val item = items[idx]
                        if (item == null) {
                            ShimmerPlaceholder(cardWidth = cardWidth)
                        } else {
                            // remember, keyed on onItemClick and item, reuses the click lambda
                            // across recompositions until either one changes.
                            InfoCard(
                                item = item,
                                isSelected = selectedType == item.type,
                                cardWidth = cardWidth,
                                onClick = remember(onItemClick, item) {
                                    { onItemClick(item) }
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}
