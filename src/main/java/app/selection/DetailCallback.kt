package app.selection

import com.evbevio.sharedapi.ConceptDetail

/** A concept card's tap (ConceptItemContent 4, [kind] 2): the list's handler gets the concept. */
class DetailCallback(@JvmField val onClick: zj.d_2<Any?, Any?>, @JvmField val detail: ConceptDetail, @JvmField val kind: Int) : zj.a_2<Any?> {
    override fun invoke(): Any? = onClick.invoke(detail)
}
