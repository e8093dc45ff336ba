// Stands in for Coil's network fetcher (R8 name u8.n_2; internal to the library, which builds its
// own, so plain): a = its URL, b = fetch the body into an image source (compiled form), f = the
// MIME type for the URL and the response's content type, e = its options' context. It has no disk
// cache: c (write the response to the cache, compiled form) closes a snapshot and gives null, as
// Coil does without one, so i (a snapshot's cached response) finds none; h = a snapshot's image source.
package u8

import kotlin.coroutines.Continuation

class n_2(@JvmField val a: String) {
    @JvmField var context: android.content.Context? = null

    fun e(): android.content.Context = context!!

    fun h(snapshot: m8.e_2): coil.decode.ImageSource =
        coil.decode.ImageSource(snapshot.data, okio.FileSystem.SYSTEM, null, snapshot)

    @Suppress("UNUSED_PARAMETER")
    fun i(snapshot: m8.e_2): q_2? = null

    companion object {
        @JvmStatic
        fun b(fetcher: n_2, body: x8.d_2, continuation: Continuation<*>): Any? = body.source

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun c(fetcher: n_2, snapshot: m8.e_2?, cached: q_2?, response: q_2, continuation: Continuation<*>): Any? {
            snapshot?.close()
            return null
        }

        @JvmStatic
        fun f(url: String, contentType: String?): String? =
            contentType?.substringBefore(';')?.trim()?.ifEmpty { null }
                ?: android.webkit.MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(url))
    }
}
