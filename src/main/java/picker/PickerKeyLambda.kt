package picker

import com.evbevio.sharedapi.ConceptDetail

/** The key of a concept list item in a picker (CropLambda 24): the concept's id. */
class PickerKeyLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as ConceptDetail).conceptId
}
