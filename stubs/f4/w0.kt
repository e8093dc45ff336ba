// Stands in for the base R8 gave the merged class app.factory.ComposeHelpers (R8 name f4.w0, an androidx.core.view
// type whose two no-argument members a and b ComposeHelpers overrides with empty bodies); plain, as nothing
// else names it.
package f4

interface w0 {
    fun a()

    fun b()
}
