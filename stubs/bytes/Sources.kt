// Stands in for okio.Okio.buffer (renamed bytes.Sources.buffer): buffer(source) is source.buffer().
package bytes

import okio.BufferedSource
import okio.Source
import okio.buffer

object Sources {
    @JvmStatic
    fun buffer(source: Source): BufferedSource = source.buffer()
}
