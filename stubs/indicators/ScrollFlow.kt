// Stands in for a Float-returning function (the progress a progress indicator reads) under the renamed name
// indicators.ScrollFlow.
package indicators

typealias ScrollFlow = () -> Float
