// Stands in for okhttp3.internal.http2.ErrorCode (renamed http2.FrameErrorCode).
package http2

typealias FrameErrorCode = okhttp3.internal.http2.ErrorCode
