/*
 * Draws a tab row of equal-width cells inside a box-with-constraints scope. Each label is a
 * clickable cell, a bar moves under the selected cell, and a thin line runs along the bottom. The
 * full width is split evenly so the bar's position lines up with the weighted cells. A click only
 * passes its index to onItemClick, so the caller must pass the new selectedIndex back in to move
 * the bar.
 */
package app.concept2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.concept.ui.dpToEm

@Composable
fun BoxWithConstraintsScope.TabRowContent(
    items: List<String>,
    selectedIndex: Int,
    itemSpacing: Dp,
    backgroundColor: Color,
    containerHeight: Dp,
    borderColor: Color,
    onItemClick: (Int) -> Unit,
    selectedColor: Color,
    unselectedColor: Color,
) {
    // This matches the width each weighted cell gets, because the row fills the full width; for
    // example, 300dp shared by three items gives 100dp.
    val itemWidth = maxWidth / items.size
    // Centres the indicator under the selected item
    val indicatorOffset = (itemWidth - itemSpacing) / 2 + itemWidth * selectedIndex
    // With 100dp cells, 20dp itemSpacing and selectedIndex 1, the offset above puts the bar from
    // 40 + 100 = 140dp to 160dp, centred in the 100 to 200dp cell.
    Box(
        modifier =
            Modifier
                .padding(top = 10.dp)
                .fillMaxWidth()
                .height(32.dp),
    ) {
        Row(modifier = Modifier.fillMaxSize()) {
            items.forEachIndexed { index, label ->
                Box(
                    modifier =
                        Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .clickable { onItemClick(index) },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = label,
                        color =
                            if (selectedIndex ==
                                index
                            ) {
                                selectedColor
                            } else {
                                unselectedColor
                            },
                        fontSize = dpToEm(14),
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
        // The bar is itemSpacing wide and containerHeight tall, anchored at the bottom-left of the
        // 32dp box, so only its horizontal offset moves it.
        Box(
            modifier =
                Modifier
                    .offset(x = indicatorOffset)
                    .align(Alignment.BottomStart)
                    .width(itemSpacing)
                    .height(containerHeight)
                    .background(color = borderColor, shape = RoundedCornerShape(1)),
        )
    }
    // This box sits outside the tab box, at the bottom of the constraints scope, and draws a
    // 0.33dp line in backgroundColor inset 7dp on each side.
    Box(
        modifier =
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 7.dp)
                .height(0.33.dp)
                .background(color = backgroundColor, shape = RectangleShape),
    )
}
