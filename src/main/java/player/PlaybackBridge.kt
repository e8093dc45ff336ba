package player

/**
 * Where a player hands its playback events to the composition showing it: the callback that
 * composition installs while it is on screen (CropLambda 22/23) and clears when it leaves
 * (sheet.BridgeDisposer).
 */
class PlaybackBridge {
    @JvmField
    var callback: ((Any?) -> Any?)? = null
}
