// Stands in for the Shiply SDK's update events (renamed event.EventNames): the name logged for an event number.
package event

object EventNames {
    @JvmStatic
    fun nameOf(event: Int): String = if (event == 1) "INIT_FINISH" else "EVENT_$event"
}
