// Stands in for media3's AudioOffloadSupport and its Builder under the renamed package offload; plain.
package offload

class OffloadSupport(
    @JvmField val formatSupported: Boolean,
    @JvmField val gaplessSupported: Boolean,
    @JvmField val speedChangeSupported: Boolean,
) {
    companion object {
        @JvmField
        val UNSUPPORTED = OffloadSupport(false, false, false)
    }
}

class OffloadSupportBuilder {
    var formatSupported = false
    var gaplessSupported = false
    var speedChangeSupported = false

    fun build(): OffloadSupport = OffloadSupport(formatSupported, gaplessSupported, speedChangeSupported)
}
