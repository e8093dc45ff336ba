// Stands in for a carrier login SDK's HTTP callback (renamed network.ResponseCallback).
package network

interface ResponseCallback {
    fun onFailure()

    fun onResponse(response: String)
}
