// Stands in for androidx.media3.common.PlaybackException (R8 name e5.e0_2).
package e5

typealias e0_2 = androidx.media3.common.PlaybackException
