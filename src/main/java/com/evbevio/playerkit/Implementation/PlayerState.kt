/*
 * Declares an empty sealed base class, subclassable only within this package and module.
 */
package com.evbevio.playerkit.Implementation

import i.a_2

@a_2
sealed class PlayerState
