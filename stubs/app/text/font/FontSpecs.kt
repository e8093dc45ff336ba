// Stands in for androidx.compose.ui.text.font's FontWeight, FontStyle and FontSynthesis as the values
// TaskDispatcher 22 reads (weight, value); plain.
package app.text.font

class FontWeightSpec(@JvmField val weight: Int)

class FontStyleSpec(@JvmField val value: Int)

class FontSynthesisSpec(@JvmField val value: Int)
