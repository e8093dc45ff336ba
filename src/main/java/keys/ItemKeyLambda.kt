package keys

import com.evbevio.sharedapi.FeedDetail

/** The key of a lazy list's item (CropLambda 14: a searched work, by its feed id). */
class ItemKeyLambda(@JvmField val kind: Int, @JvmField val flags: Byte) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as FeedDetail).feedId
}
