// Stands in for Coil 3 classes under renamed names: decode.ImageResult is coil3.decode.DecodeResult,
// decode.ExifPolicy coil3.decode.ExifOrientationStrategy, decode.SourceHolder coil3.decode.ImageSource.
package decode

typealias ImageResult = coil3.decode.DecodeResult
typealias ExifPolicy = coil3.decode.ExifOrientationStrategy
typealias SourceHolder = coil3.decode.ImageSource
