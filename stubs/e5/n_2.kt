// Stands in for androidx.media3.common.Format.Builder (R8 name e5.n_2), wrapping the real one: l =
// containerMimeType, m = sampleMimeType, r = subsampleOffsetUs.
package e5

import androidx.media3.common.Format

class n_2(@JvmField val real: Format.Builder) {
    constructor() : this(Format.Builder())

    var l: String? = null
        set(value) { field = value; real.setContainerMimeType(value) }
    var m: String? = null
        set(value) { field = value; real.setSampleMimeType(value) }
    var r: Long = Format.OFFSET_SAMPLE_RELATIVE
        set(value) { field = value; real.setSubsampleOffsetUs(value) }
}
