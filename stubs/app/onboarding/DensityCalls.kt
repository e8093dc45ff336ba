// Stands in for androidx.compose.ui.unit.Density.toDp(Int) under its R8 name M, as app.onboarding's
// compiled bodies call it (the value in dp as a Float).
package app.onboarding

import androidx.compose.ui.unit.Density

fun Density.M(px: Int): Float = px.toDp().value
