// Stands in for androidx.activity.compose's DefaultActivityContentLayoutParams (renamed): the layout
// params setContent gives a new ComposeView.
package app.share2

import android.view.ViewGroup

object ContentLayoutParams {
    @JvmField
    val defaultParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
