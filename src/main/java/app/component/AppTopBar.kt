package app.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's top bar over a page: back arrow, centred title and the page's actions; the background
 * and the title fade in with their alphas (a page scrolled to its top shows only the arrow).
 */
@Composable
fun AppTopBar(
    title: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundAlpha: Float = 1f,
    titleAlpha: Float = 1f,
    actions: @Composable RowScope.() -> Unit = {},
) {
    Box(modifier.fillMaxWidth().background(Color(0xFF141417).copy(alpha = backgroundAlpha)).statusBarsPadding().height(44.dp)) {
        IconButton(onClick = onBack, modifier = Modifier.align(Alignment.CenterStart)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
        }
        Text(title, Modifier.align(Alignment.Center).alpha(titleAlpha), color = Color.White, fontSize = 17.sp)
        Row(Modifier.align(Alignment.CenterEnd), verticalAlignment = Alignment.CenterVertically, content = actions)
    }
}

/**
 * The back header of the settings-style pages (settings, account, task center, review result,
 * system messages): back arrow and the title beside it, large, on the page's own background.
 */
@Composable
fun BackHeader(title: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 21.dp).padding(top = 20.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack, modifier = Modifier.size(44.dp)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = Color.White)
        }
        Spacer(modifier = Modifier.width(6.dp))
        Text(text = title, color = Color.White, fontSize = 21.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * A top bar whose middle is the page's own [content] (the search page's text field): back arrow
 * in [contentColor], then the content across the rest of the bar.
 */
@Composable
fun TopBar(content: @Composable () -> Unit, onBack: () -> Unit, backgroundColor: Color, contentColor: Color) {
    Row(
        Modifier.fillMaxWidth().background(backgroundColor).statusBarsPadding().height(44.dp).padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = contentColor)
        }
        Box(Modifier.weight(1f)) { content() }
    }
}
