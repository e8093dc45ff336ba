// Stands in for ui-text's AndroidParagraphIntrinsics resolveTypeface lambda (renamed
// holders.ParagraphOwner), of which only the paragraph it belongs to is read.
package holders

class ParagraphOwner(@JvmField val paragraph: Any?)
