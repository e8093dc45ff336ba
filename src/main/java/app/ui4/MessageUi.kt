package app.ui4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * The short constructor leaves content empty and every link and id field null, and sets isEntrance
 * and isRead to true.
 */
data class MessageUi(
    val id: String,
    val type: MessageType,
    val title: String,
    val text: String,
    val content: String,
    val timestamp: Long,
    val avatarUrl: String?,
    val thumbnailUrl: String?,
    val triggerId: String?,
    val commentId: String?,
    val feedId: String?,
    val conceptId: String?,
    val conceptName: String?,
    val webUrl: String?,
    val appLink: String?,
    val shadowType: Int?,
    val shadowId: String?,
    val isEntrance: Boolean,
    val isRead: Boolean // 消息已读状态
) {
    // 简化构造函数
    constructor(
        id: String,
        type: MessageType,
        title: String,
        text: String,
        timestamp: Long
    ) : this(id, type, title, text, "", timestamp,
        null, null, null, null, null, null, null, null, null,
        null, null, true, true) // 默认可点击，已读

    companion object {
        /**
         * The started Koin container, for the KoinComponents that read it as MessageUi.getKoin().
         */
        @JvmStatic
        fun getKoin(): Koin = GlobalContext.get()

        /** The ">" at the end of a settings or profile row. */
        @JvmStatic
        fun trailingArrow(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight

        /** The search field's magnifier (app.ui.ComposeContentLambda's search row). */
        @JvmStatic
        fun searchIcon(): ImageVector = Icons.Filled.Search

        /** The warning sign of a list's load-failed row (app.ui.content2.ScreenContentLambda kind 4). */
        @JvmStatic
        fun errorIcon(): ImageVector = Icons.Filled.Warning

        /** The AutoFixHigh icon once built (UiActionDispatcher kind 11). */
        @JvmStatic
        var fallbackIcon: ImageVector? = null
    }
}
