// Stands in for material3's ButtonDefaults under its other R8 name a1.g0_2: the same as app.ui.g0_2 (a = buttonColors).
package a1

typealias g0_2 = app.ui.g0_2
