// Stands in for the carrier login SDK's HTTP callback (R8 name j9.b_2); plain: a() = failure,
// a(response) = the response body.
package j9

interface b_2 {
    fun a()
    fun a(response: String?)
}
