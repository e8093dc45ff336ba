// Stands in for foundation-layout's merged insets selectors under the R8 name app.ui.n0_2: the same
// class as ui.PaddingLambda (kind 18 = the status bars).
package app.ui

typealias n0_2 = ui.PaddingLambda
