package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callbacks2.OneArgCallback
import app.callbacks2.TwoArgCallback
import composebridge.composeIn

/**
 * Shared app composables, called in compiled form (static); the class itself is also the base of the
 * video search actions (app.videosearch.SearchAction/SearchAction2/OpenVideoAction).
 */
abstract class AppComposeKt {
    companion object {
        /** A one-line text field holding [text] (ComposeContentLambda kind 18); the keyboard's search key hands the text to [onSubmit]. */
        @JvmStatic
        fun textEntry(text: String, onSubmit: OneArgCallback, modifier: Modifier, hint: String?, composer: t_2, changed: Int) =
            composeIn(composer, changed) { TextEntry(text, onSubmit, modifier, hint) }

        /** A titled section (ComposeContentLambda kind 16): [title], an optional [subtitle], then [content] (a compiled composable lambda) below. */
        @JvmStatic
        fun textSection(modifier: Modifier, title: String, content: TwoArgCallback, subtitle: String?, composer: t_2, changed: Int) =
            composeIn(composer, changed) { TextSection(modifier, title, content, subtitle) }

        /** The concept page's load-more watcher under the name CardContent kind 1 gives it (app.concept2.LoadMoreFooter). */
        @JvmStatic
        fun LoadMoreStaggeredGrid(gridState: app.lazylist.w_2, itemCount: Int, isLoadingMore: Boolean, hasMore: Boolean, isRefreshing: Boolean, error: String?, onLoadMore: () -> Unit, threshold: Int, composer: t_2, changed: Int) =
            app.concept2.SelroZaScreen.LoadMoreFooter(gridState, itemCount, isLoadingMore, hasMore, isRefreshing, error, onLoadMore, threshold, composer, changed)

        /** A time stamp as "yyyy-MM-dd HH:mm" in the device's zone (DispatchLambda kind 3). */
        @JvmStatic
        fun TimeLabel(time: Long, modifier: Modifier, composer: t_2, changed: Int) =
            composeIn(composer, changed) {
                Text(java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault()).format(java.util.Date(time)), modifier, color = Color(0x80DCDCE4), fontSize = 12.sp)
            }
    }
}

@Composable
private fun TextSection(modifier: Modifier, title: String, content: TwoArgCallback, subtitle: String?) {
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(title, color = Color.White, fontSize = 16.sp)
        if (subtitle != null) Text(subtitle, color = Color(0x80DCDCE4), fontSize = 12.sp)
        content.invoke(t_2.wrap(currentComposer), 0)
    }
}

@Composable
private fun TextEntry(text: String, onSubmit: OneArgCallback, modifier: Modifier, hint: String?) {
    var value by remember(text) { mutableStateOf(text) }
    BasicTextField(
        value, { value = it },
        modifier.fillMaxWidth().background(Color(0xFF232229), RoundedCornerShape(18.dp)).padding(horizontal = 14.dp, vertical = 9.dp),
        textStyle = TextStyle(color = Color.White, fontSize = 14.sp), singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSubmit.invoke(value) }),
        cursorBrush = SolidColor(Color.White)
    ) { field ->
        if (value.isEmpty() && hint != null) Text(hint, color = Color(0x80DCDCE4), fontSize = 14.sp)
        field()
    }
}
