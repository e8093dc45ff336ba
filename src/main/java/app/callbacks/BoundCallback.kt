package app.callbacks

import com.evbevio.sharedapi.ConceptDetail

/** A concept item's callback (ConceptItemContent 0, [kind] 4): the list's handler with the item's concept bound first. */
class BoundCallback(
    @JvmField val onClick: zj.f_2<Any?, Any?, Any?>,
    @JvmField val kind: Int,
    @JvmField val detail: ConceptDetail,
) : zj.d_2<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = onClick.invoke(detail, arg)
}
