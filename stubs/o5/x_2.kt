// Stands in for media3 DefaultAudioSink.StreamEventCallbackV29's AudioTrack.StreamEventCallback (R8
// name o5.x_2; private there, so plain): holds its owner; the sink here does not follow the events.
package o5

import android.media.AudioTrack

class x_2(@JvmField val owner: Any) : AudioTrack.StreamEventCallback()
