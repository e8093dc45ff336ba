// Stands in for the R8-outlined Handler.post of a function (renamed util.HashHelper; see s3.a_2.r):
// post and postOnMain post the block to the handler.
package util

import android.os.Handler

object HashHelper {
    @JvmStatic
    fun post(block: () -> Any?, handler: Handler) = s3.a_2.r(block, handler)

    @JvmStatic
    fun postOnMain(block: () -> Any?, handler: Handler) = s3.a_2.r(block, handler)
}
