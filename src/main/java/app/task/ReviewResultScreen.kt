package app.task

import app.component.BackHeader
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.core.NavigationHelper
import app.legal.LegalContent
import composebridge.composeIn
import n7.k

/**
 * The review result page (NavDestinationContent kind 7): a back header with [title], the review
 * [text], then each further route argument in [extras] as a "key: value" line.
 */
@Composable
fun ReviewResultScreen(title: String, text: String, extras: Map<String, String>, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxSize().background(LegalContent.primaryColor)) {
        BackHeader(title) { NavigationHelper.navControllerRef?.get()?.let { k(it, 11)() } }
        Column(modifier = Modifier.padding(horizontal = 25.dp)) {
            Text(text = text, color = Color.White, fontSize = 16.sp)
            for ((key, value) in extras) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = "$key: $value", color = Color.White.copy(alpha = 0.6f), fontSize = 14.sp)
            }
        }
    }
}

/** The compiled form NavDestinationContent calls: the modifier is null there. */
fun ReviewResultScreen(title: String, text: String, extras: Map<String, String>, modifier: Modifier?, composer: t_2, changed: Int) {
    composeIn(composer, changed) { ReviewResultScreen(title, text, extras, modifier ?: Modifier) }
}
