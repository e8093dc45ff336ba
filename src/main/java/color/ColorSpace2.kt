/*
 * Abstract base for colour spaces, holding a checked name, model and id. Component ranges, packing
 * and conversion are left to subclasses. Equality needs the exact same class plus all three
 * fields.
 */
package color

abstract class ColorSpace2(
    val name: String,
    val model: ColorModel,
    val id: Int
) {
    init {
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        // Ids run from -1 to 63; any other id, or an empty name, throws IllegalArgumentException
        // during construction.
        require(id in -1..63) {
            "The id must be between -1 and 63"
        }
    }

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    open fun isWideGamut(): Boolean = false

    abstract fun toFloatComponent(r: Float, g: Float, b: Float): Float

    abstract fun toPackedLong(r: Float, g: Float, b: Float): Long

    abstract fun convertPacked(r: Float, g: Float, b: Float, a: Float, destination: ColorSpace2): Long

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring the same runtime class keeps instances of two different subclasses unequal
        // even when their fields match.
        if (other !is ColorSpace2 || this::class != other::class) return false

        if (id != other.id) return false
        if (name != other.name) return false
        return model == other.model
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares.
        return (name.hashCode()*31 + model.hashCode())*31 + id
    }

    final override fun toString() = "$name (id=$id, model=$model)"
}
