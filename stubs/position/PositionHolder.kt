// Stands in for a foundation node holding a packed-offset state and its converter (renamed
// position.PositionHolder; app.ui.TaskRunner kind 26 reads the state and converts a specified offset).
package position

class PositionHolder(@JvmField val state: Any?, @JvmField val converter: Converter) {
    fun interface Converter {
        fun toPosition(packed: Long): Any?
    }
}
