package app.common

import app.compose.core.NavigationHelper
import com.evbevio.sharedapi.ConceptDetail

/** A picker item's view button (ConceptItemContent 5, [kind] 4): opens the concept's detail page. */
class DetailAction(@JvmField val kind: Int, @JvmField val detail: ConceptDetail) : zj.a_2<Any?> {
    override fun invoke(): Any? {
        NavigationHelper.navigateTo("selroza/detail?conceptId=${detail.conceptId}")
        return Unit
    }
}
