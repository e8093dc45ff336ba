// Stands in for androidx.media3.common.MimeTypes (renamed mime.MimeTypes).
package mime

typealias MimeTypes = androidx.media3.common.MimeTypes
