// Stands in for compose-ui-unit's Constraints helpers under the renamed names units.*, on packed
// constraints: Constraints.maxWidth/maxHeight, ConstraintsFactory.exact(minWidth, maxWidth,
// minHeight, maxHeight) = Constraints(...), Preconditions.check = its failed size check (throws).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package units

object Constraints {
    @JvmStatic fun maxWidth(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).maxWidth

    @JvmStatic fun maxHeight(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).maxHeight
}

object ConstraintsFactory {
    @JvmStatic
    fun exact(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        androidx.compose.ui.unit.Constraints(minWidth, maxWidth, minHeight, maxHeight).value
}

object Preconditions {
    @JvmStatic
    fun check(message: String): Nothing = throw IllegalArgumentException(message)
}
