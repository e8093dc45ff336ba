// Stands in for an item of foundation's text context menu (R8 name n0.h_2; foundation 1.8+, none
// in the 1.7.6 in use, so plain): a label and what a tap does. Made from a TextClassification,
// index = which of its actions (-1: its own label and intent), or from a label and a click.
package n0

import android.content.Context
import android.view.textclassifier.TextClassification

class h_2(@JvmField val key: Any, @JvmField val label: String, @JvmField val onClick: (Context) -> Unit) {
    constructor(key: Any, classification: TextClassification, index: Int) : this(
        key,
        (if (index >= 0) classification.actions[index].title else classification.label).toString(),
        { context ->
            if (index >= 0) {
                classification.actions[index].actionIntent.send()
            } else if (classification.intent != null) {
                context.startActivity(classification.intent)
            } else {
                @Suppress("DEPRECATION")
                classification.onClickListener?.onClick(null)
            }
        },
    )
}
