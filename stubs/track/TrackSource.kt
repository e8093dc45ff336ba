// Stands in for media3's MediaCodecAdapter.Configuration (renamed track.TrackSource).
package track

typealias TrackSource = androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Configuration
