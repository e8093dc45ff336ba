// Stands in for media3's ParsableBitArray under the renamed name bits.BitReader.
package bits

typealias BitReader = androidx.media3.common.util.ParsableBitArray
