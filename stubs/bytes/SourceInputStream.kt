// Stands in for an R8-merged group of okio's InputStream adapters (renamed bytes.SourceInputStream);
// kind 1 is BufferedSource.inputStream(), the only kind called.
package bytes

import java.io.FilterInputStream
import okio.BufferedSource

class SourceInputStream(source: BufferedSource, kind: Int) : FilterInputStream(source.inputStream())
