package app.feed2

import apimodels2.Message
import app.ui4.MessageType
import app.ui4.MessageUi

/**
 * The list's messages as rows: the type is the message's type number in [MessageType]'s order
 * (an unknown one is a plain system notice), the text falls back to the comment's, the content to
 * the reply or the feed's description; ids and links come from the message's content, and
 * readStatus 1 is read.
 */
fun toMessageModels(list: List<Message>): List<MessageUi> = list.map { m ->
    val c = m.content
    MessageUi(
        m.messageId, MessageType.entries.getOrElse(m.type) { MessageType.SYSTEM }, m.title ?: "",
        m.text ?: c?.commentText ?: "", c?.replyText ?: c?.feedDesc ?: "", m.createdAt, m.icon,
        c?.feedCover, m.triggerId, c?.commentId, c?.feedId, c?.concept?.conceptId, c?.concept?.name,
        c?.webUrl, c?.appLink, c?.shadowType, c?.shadowId, false, m.readStatus == 1,
    )
}
