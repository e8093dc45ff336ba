package adapters

import sheet.SheetController

/** A player event's callback that closes the sheet over the player (CropLambda 23; [kind] 11). */
class ControllerCallback(@JvmField val kind: Int, @JvmField val controller: SheetController?) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        controller?.hide()
        return Unit
    }
}
