/*
 * A tool entry with a click action; hashCode weights id by 961 and toString adds an icon=null
 * part, while equals stays generated.
 */
package app.share3

import app.callbacks2.ZeroArgCallback

/**
 * 工具项
 */
data class ToolItem(
    val id: String,
    val iconResId: Int?,
    val title: String,
    val action: ZeroArgCallback,  // 点击操作
) {
    // 图标字段恒为 null，仍参与 hashCode 与 toString
    override fun hashCode(): Int =
        ((id.hashCode() * 961 + iconResId.hashCode()) * 31 + title.hashCode()) * 31 + action.hashCode()

    override fun toString(): String =
        "ToolItem(id=$id, icon=null, iconResId=$iconResId, title=$title, action=$action)"
}
