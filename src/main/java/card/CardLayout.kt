package card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import composebridge.composeIn

/**
 * A labelled card in compiled form (app.compose.ComposableStringLambda kind 4 restarts it; no file holds its
 * body): [text] on a rounded dark card, followed by [count] when it is above 0.
 */
fun CardLayout(text: String, count: Int, modifier: Modifier, composer: Composer, changed: Int) = composeIn(composer, changed) {
    Row(
        modifier.background(Color(0xFF232229), RoundedCornerShape(8.dp)).padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, color = Color.White, fontSize = 14.sp)
        if (count > 0) Text(count.toString(), color = Color(0xFFCCCCCC), fontSize = 12.sp)
    }
}
