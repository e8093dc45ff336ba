/*
 * Action carrying the concept that handleAction's Initialize branch loads.
 */
package app.concept2

import com.evbevio.sharedapi.ConceptSimple

internal data class Initialize(val concept: ConceptSimple) : SelroZaScreen()
