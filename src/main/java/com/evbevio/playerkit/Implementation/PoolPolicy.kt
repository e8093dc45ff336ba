/*
 * Holds mutable pool settings, defaulting to five active decoders and 2.5 preload seconds.
 */
package com.evbevio.playerkit.Implementation

import i.a_2

@a_2
data class PoolPolicy(
    var maxActiveDecoders: Int = 5,
    var preloadSeconds: Double   = 2.5,
)
