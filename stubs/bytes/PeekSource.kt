// Stands in for okio's internal PeekSource (renamed bytes.PeekSource): reads upstream ahead without
// consuming it, which is what upstream.peek() hands out.
package bytes

import okio.BufferedSource
import okio.Source

class PeekSource(upstream: BufferedSource) : Source by upstream.peek()
