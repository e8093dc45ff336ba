package sheet

/** A sheet shown over a player that the player's events can close (adapters.ControllerCallback). */
interface SheetController {
    fun hide()
}
