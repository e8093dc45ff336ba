package app.comment.list

import mapping.ConceptTabMapper

/**
 * The concept picker's tabs in section order: ordinal 0 is the recommend section, 1 to 3 the
 * recent, followed and created lists (ConceptSelectionSheetKt's section switch). The view model
 * keeps the selected tab as its [value]; [mapper] maps it back.
 */
enum class ConceptTab(@JvmField val value: Int, @JvmField val title: String) {
    RECOMMEND(0, "推荐"),
    RECENT(1, "最近使用"),
    FOLLOWED(2, "关注"),
    MY(3, "我创建的");

    companion object {
        @JvmField
        val mapper = ConceptTabMapper
    }
}
