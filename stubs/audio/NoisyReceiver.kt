// Stands in for media3 AudioBecomingNoisyManager's receiver (renamed audio.NoisyReceiver; private
// there, so plain): its manager and the player's listener it pauses.
package audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import playback.PlayerComponentListener
import receivers.ReceiverRegistration

class NoisyReceiver(
    @JvmField val manager: ReceiverRegistration,
    @JvmField val listener: PlayerComponentListener,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (manager.receiverRegistered) {
            listener.player.updatePlayWhenReady(3, false)
        }
    }
}
