// Stands in for compose-ui's AndroidContentCaptureManager as its view-translation callback reads it
// (renamed app.ui4.TranslationHost; internal to the library, so plain): currentNodes() = the current
// semantics nodes by id (b = get). TranslationHelper stands in for its API-31 helper: textValue =
// the response's "android:text" value.
package app.ui4

import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationResponse

interface TranslationHost {
    fun currentNodes(): Nodes

    fun interface Nodes {
        fun b(id: Int): Any?
    }
}

object TranslationHelper {
    @JvmStatic
    fun textValue(response: ViewTranslationResponse): TranslationResponseValue? = response.getValue("android:text")
}
