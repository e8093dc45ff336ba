// Stands in for the R8-outlined lambda body of Ktor's HttpAuthHeader.Parameterized.render (private
// there) under the name HttpAuthLambdas: a(header, encoding, param) is one parameter as render writes
// it, name=value encoded, taken from the real render of that parameter alone.
package io.ktor.http.auth

import io.ktor.http.HeaderValueParam

object HttpAuthLambdas {
    @JvmStatic
    fun a(header: HttpAuthHeader.Parameterized, encoding: HeaderValueEncoding, param: HeaderValueParam): CharSequence =
        HttpAuthHeader.Parameterized(header.authScheme, listOf(param), encoding).render().removePrefix(header.authScheme + " ")
}
