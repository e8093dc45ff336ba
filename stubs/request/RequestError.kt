// Stands in for the Shiply SDK's network error (renamed request.RequestError): type 2 is an HTTP
// status failure with its code, type 3 an exception with its simple name. The constructor's Int and
// Byte are R8's default-argument mask and marker.
package request

class RequestError(@Suppress("UNUSED_PARAMETER") mask: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) {
    @JvmField var type: Int = 0
    @JvmField var code: Int = 0
    @JvmField var exceptionName: String? = null
}
