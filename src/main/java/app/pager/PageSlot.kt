package app.pager

/**
 * 页面槽位数据类
 *
 * @param id 槽位标识
 * @param index 页面索引，未分配时为 null
 */
data class PageSlot(
    val id: Int,
    var index: Int? = null
)
