// Stands in for a carrier login SDK's token request (renamed carrier.TokenRequest): the result its callback fills.
package carrier

class TokenResult {
    var token: String? = null
    var resultCode: String? = null
    var mode: String? = null
    var channel: String? = null
    var retryCount = 0
    var timestamp = 0L
}

class TokenRequest {
    val result = TokenResult()
}
