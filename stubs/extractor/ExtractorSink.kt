// Stands in for media3's ExtractorOutput under the renamed name extractor.ExtractorSink.
package extractor

typealias ExtractorSink = androidx.media3.extractor.ExtractorOutput
