/*
 * Draws the forced-update screen: a dark backdrop with a fixed-size white card whose only control
 * is an update button, and an image overlapping the card's top-right corner.
 * RequireUpdateScreenEntry consumes back presses, so the user cannot back out of the screen.
 * onTapUpdate is passed through unchanged to the button.
 */
package app.startup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evbevio.zaoci.R

@Composable
fun RequireUpdateDialog(onTapUpdate: () -> Unit) {
    // The Box fixes the card at 284 by 210 dp, and the image is placed relative to this size.
    Box(
        modifier = Modifier
            .width(284.dp)
            .height(210.dp)
    ) {
        // matchParentSize makes the surface take the Box's size without influencing it, so only
        // the fixed width and height decide the card's size.
        Surface(
            modifier = Modifier.matchParentSize(),
            shape = RoundedCornerShape(8.dp),
            color = Color.White,
            shadowElevation = 8.dp
        ) {
            // Bottom arrangement puts the button at the card's lower edge and leaves the upper
            // part of the card blank beneath the image.
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Bottom
            ) {
                TextButton(onClick = onTapUpdate) {
                    Text(text = "立即更新")
                }
            }
        }
        // Declared after the Surface so it is drawn on top. It is aligned to the top-right corner
        // and then offset 10 dp left and 45 dp up, so about 45 of its 118 dp height sits above the
        // card.
        Image(
            painter = painterResource(R.drawable.require_update),
            contentDescription = null,
            modifier = Modifier
                .size(129.dp, 118.dp)
                .align(Alignment.TopEnd)
                .offset(x = (-10).dp, y = (-45).dp),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun RequireUpdateScreenEntry(modifier: Modifier = Modifier, onTapUpdate: () -> Unit) {
    // An empty handler still consumes the back press, so system back neither closes this screen
    // nor performs the default back action.
    BackHandler {
        // 强制更新期间屏蔽返回
    }
    // Centers the fixed-size card on a dark gray backdrop that fills the available space.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.DarkGray),
        contentAlignment = Alignment.Center
    ) {
        RequireUpdateDialog(onTapUpdate)
    }
}

/** The update button's label (SwitchedComposableLambda kind 12, the update notice). */
@JvmField
val contentLambda: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text(text = "立即更新") }
