// Stands in for media3 DefaultAudioSink (R8 name o5.y_2) as its stream-event callback reads it: a = the
// AudioTrack (private there, so plain).
package o5

import android.media.AudioTrack

class y_2(@JvmField val a: AudioTrack)
