/*
 * Holds one ConceptSimple as the value of a successful result.
 */
package app.theme

import com.evbevio.sharedapi.ConceptSimple

data class SuccessResult(
    val item: ConceptSimple,
) {
    /**
     * Prints as Success(...) rather than the default SuccessResult(...) form.
     */
    override fun toString(): String = "Success(item=$item)"
}
