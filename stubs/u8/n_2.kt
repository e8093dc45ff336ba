// Stands in for Coil's network fetcher (R8 name u8.n_2; internal to the library, which builds its
// own, so plain): a = its URL, b = fetch the body into an image source (compiled form), f = the
// MIME type for the URL and the response's content type.
package u8

import kotlin.coroutines.Continuation

class n_2(@JvmField val a: String) {
    companion object {
        @JvmStatic
        fun b(fetcher: n_2, body: x8.d_2, continuation: Continuation<*>): Any? = body.source

        @JvmStatic
        fun f(url: String, contentType: String?): String? =
            contentType?.substringBefore(';')?.trim()?.ifEmpty { null }
                ?: android.webkit.MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(url))
    }
}
