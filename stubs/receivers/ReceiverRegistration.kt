// Stands in for media3's AudioBecomingNoisyManager (renamed receivers.ReceiverRegistration;
// package-private there, so plain): the context its receiver is registered on, the receiver and
// whether it is registered.
package receivers

import android.content.Context
import audio.NoisyReceiver

class ReceiverRegistration(@JvmField val context: Context) {
    @JvmField
    var receiver: NoisyReceiver? = null

    @JvmField
    var receiverRegistered: Boolean = false
}
