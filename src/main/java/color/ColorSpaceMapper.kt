package color

class ColorSpaceMapper(
    val converter: ColorConverter,
    val kind: Int
) : (Double) -> Double {

    // Kind 0 clamps the argument before the transfer, any other kind clamps the transfer's result
    override fun invoke(value: Double): Double {
        val c = converter
        // coerceIn throws if the converter's min exceeds its max, whichever kind is used.
        return when (kind) {
            0 -> c.clampedInputTransfer.invoke(value.coerceIn(c.min.toDouble(), c.max.toDouble()))
            else -> c.clampedOutputTransfer.invoke(value).coerceIn(c.min.toDouble(), c.max.toDouble())
        }
    }
}
