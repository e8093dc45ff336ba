// Stands in for androidx.media3.extractor.SeekMap (R8 name c6.a0_2).
package c6

typealias a0_2 = androidx.media3.extractor.SeekMap
