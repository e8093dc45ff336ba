// Stands in for material3's TextKt under the renamed name material.AppText, the same facade as app.ui.AppButton
// (text = Text in compiled form).
package material

typealias AppText = app.ui.AppButton
