// Stands in for media3 ExoPlayerImpl's ComponentListener (renamed playback.PlayerComponentListener;
// private there, so plain): the player it belongs to.
package playback

import m5.b0_2

class PlayerComponentListener(@JvmField val player: b0_2)
