package app.feed2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui4.MessageType
import coil3.compose.AsyncImage
import composebridge.composeIn

/** What a message row shows besides its text: whether it was read. */
interface MessageState {
    val isRead: Boolean
}

/**
 * The message centre's rows in the compiled form their restart lambdas (TabItemContent, TabPageContent,
 * EntranceRenderer, ContentRenderer 0, ActionRenderer, TextRenderer, TitleRenderer 0, MessageRenderer)
 * call; DispatchLambda kind 14 restarts MessageContent.
 */
object MessageUi {
    @Composable
    fun MessageContent(text: String, state: MessageState) = Text(if (state.isRead) text else "\u2022 $text")

    /**
     * One row of the message tab (TabPageContent's item): an entrance ([isEntrance]: 系统消息 or 赞与关注) with
     * its preview and its list's unread count, else a message; a tap goes to [onSelect] with the row.
     */
    @JvmStatic
    fun renderMessageEntry(
        tab: app.ui4.MessageUi, isEntrance: Boolean, systemUnread: Long, likeFollowUnread: Long,
        onSelect: zj.d_2<Any?, Any?>, viewModel: NoticeViewModel, composer: t_2, changed: Int,
    ) = composeIn(composer, changed) {
        if (!isEntrance) {
            renderItemDetails(tab, { onSelect.invoke(tab) }, Color.White.value.toLong(), Color.White.copy(alpha = 0.7f).value.toLong(), t_2.wrap(currentComposer), 0)
            return@composeIn
        }
        Row(
            Modifier.fillMaxWidth().clickable { onSelect.invoke(tab) }.padding(horizontal = 21.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                renderContent(tab.title, true, r1.p_2.of(Modifier), t_2.wrap(currentComposer), 0)
                renderSecondaryText(tab.content, true, r1.p_2.of(Modifier), t_2.wrap(currentComposer), 0)
            }
            renderCountBadge(tab.type, systemUnread, likeFollowUnread, t_2.wrap(currentComposer), 0)
        }
    }

    /** The unread count of an entrance's list (the system list's for SYSTEM_ENTRANCE, else the like/follow one's); none at 0. */
    @JvmStatic
    fun renderCountBadge(type: MessageType, systemUnread: Long, likeFollowUnread: Long, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            val unread = if (type == MessageType.SYSTEM_ENTRANCE) systemUnread else likeFollowUnread
            if (unread > 0) {
                Text(
                    if (unread > 99) "99+" else unread.toString(), color = Color.White, fontSize = 12.sp,
                    modifier = Modifier.clip(androidx.compose.foundation.shape.RoundedCornerShape(9.dp)).background(Color(0xFFFF3B30))
                        .padding(horizontal = 6.dp, vertical = 1.dp),
                )
            }
        }

    /** A message: its title and text in [titleColor] and [textColor], dimmed once read; [onClick] on a tap. */
    @JvmStatic
    fun renderItemDetails(item: app.ui4.MessageUi, onClick: () -> Any?, titleColor: Long, textColor: Long, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            Column(Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 21.dp, vertical = 12.dp)) {
                val alpha = if (item.isRead) 0.6f else 1f
                Text(item.title, color = Color(titleColor.toULong()).copy(alpha = alpha), fontSize = 15.sp, fontWeight = FontWeight.Medium)
                Spacer(Modifier.height(4.dp))
                Text(item.text, color = Color(textColor.toULong()).copy(alpha = alpha), fontSize = 13.sp)
            }
        }

    /** A row's title: white, dimmed when not [enabled]. */
    @JvmStatic
    fun renderContent(text: String, enabled: Boolean, modifier: r1.p_2, composer: t_2, changed: Int) = composeIn(composer, changed) {
        Text(text, modifier, color = Color.White.copy(alpha = if (enabled) 1f else 0.6f), fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }

    /** A row's second line, on one line. */
    @JvmStatic
    fun renderSecondaryText(text: String, enabled: Boolean, modifier: r1.p_2, composer: t_2, changed: Int) = composeIn(composer, changed) {
        Text(text, modifier, color = Color.White.copy(alpha = if (enabled) 0.5f else 0.3f), fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }

    /** A message's picture [url] at [size] dp in [shape], described as [description]. */
    @JvmStatic
    fun renderImage(url: String, size: Float, shape: y1.k0_2, description: String?, modifier: r1.p_2, composer: t_2, changed: Int, defaults: Int) =
        composeIn(composer, changed) { AsyncImage(url, description, modifier.size(size.dp).clip(shape)) }

    /** The card of a message with an action: its [text] and the action [label] in [color], which runs [onClick] while [enabled]. */
    @JvmStatic
    fun renderMessageCard(text: String, label: String, color: Long, enabled: Boolean, onClick: () -> Any?, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 21.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(text, Modifier.weight(1f), color = Color.White, fontSize = 14.sp)
                Text(label, Modifier.clickable(enabled) { onClick() }, color = Color(color.toULong()), fontSize = 14.sp)
            }
        }

    /** What a list shows while it holds nothing: [title], centred. */
    @JvmStatic
    fun renderEmptyState(changed: Int, composer: t_2, title: String, modifier: r1.p_2) = composeIn(composer, changed) {
        Text(title, modifier.fillMaxWidth().padding(21.dp), color = Color.White.copy(alpha = 0.6f), fontSize = 14.sp)
    }
}
