// Stands in for the part of Compose's colorspace.Rgb that ColorSpaceMapper reads (there its range and unclamped transfer functions are private): the component range and the two transfer functions, plain.
package color

class ColorConverter(
    val min: Float,
    val max: Float,
    val clampedInputTransfer: (Double) -> Double,
    val clampedOutputTransfer: (Double) -> Double,
)
