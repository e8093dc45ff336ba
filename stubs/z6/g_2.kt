// Stands in for androidx.media3.extractor.text.SubtitleParser.Factory (R8 name z6.g_2).
package z6

typealias g_2 = androidx.media3.extractor.text.SubtitleParser.Factory
