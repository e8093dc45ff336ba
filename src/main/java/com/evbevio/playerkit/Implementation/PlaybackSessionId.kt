/*
 * Wraps a raw string in a data class, so equality compares that string.
 */
package com.evbevio.playerkit.Implementation

import i.a_2

@a_2
data class PlaybackSessionId(val raw: String)
