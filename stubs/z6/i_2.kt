// Stands in for media3's SubtitleTranscodingTrackOutput (R8 name z6.i_2; package-private there, so
// plain): a track output over the delegate's, with its parser factory; i = parsing errors suppressed.
package z6

import c6.h0_2

class i_2(delegate: h0_2, @JvmField val factory: g_2) : h0_2(delegate.real) {
    @JvmField
    var i: Boolean = false
}
