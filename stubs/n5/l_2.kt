// Stands in for a media3 exoplayer class (R8 name n5.l_2) used as a key of m5.g_2.p; plain.
package n5

open class l_2
