// Stands in for media3's decoder CryptoInfo under the renamed name crypto.CryptoData: platformInfo = its platform CryptoInfo.
package crypto

import android.media.MediaCodec

class CryptoData {
    @JvmField
    val platformInfo = MediaCodec.CryptoInfo()
}
