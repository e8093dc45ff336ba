// Stands in for androidx.media3.exoplayer.audio.SilenceSkippingAudioProcessor (R8 name o5.l0_2),
// handing every call on to a real one.
package o5

import androidx.media3.common.audio.AudioProcessor
import androidx.media3.exoplayer.audio.SilenceSkippingAudioProcessor

class l0_2(@JvmField val real: SilenceSkippingAudioProcessor) : app.feed3.k, AudioProcessor by real {
    constructor() : this(SilenceSkippingAudioProcessor())
}
