// Stands in for media3's ExtractorInput, SeekMap and SeekMap.Unseekable (renamed app.extractor
// InputSource, SeekIndex, UnseekableIndex).
package app.extractor

typealias InputSource = androidx.media3.extractor.ExtractorInput
typealias SeekIndex = androidx.media3.extractor.SeekMap
typealias UnseekableIndex = androidx.media3.extractor.SeekMap.Unseekable
