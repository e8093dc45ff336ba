// Stands in for media3 ExoPlayerImpl's device-id listener (R8 name m5.a0_2; private there, so plain):
// registered for virtual-device changes; the player here does not follow them.
package m5

import java.util.function.IntConsumer

class a0_2(@JvmField val owner: Any) : IntConsumer {
    override fun accept(deviceId: Int) {
    }
}
