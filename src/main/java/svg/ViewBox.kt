/*
 * Immutable rectangle given by its four edges, with value equality over all of them.
 */
package svg

class ViewBox(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewBox) return false

        // Float.compareTo is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0,
        // which matches Float.hashCode and keeps equal boxes hashing alike.
        if (left.compareTo(other.left) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (right.compareTo(other.right) != 0) return false
        if (bottom.compareTo(other.bottom) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewBox(left=$left, top=$top, right=$right, bottom=$bottom)"
    }
}
