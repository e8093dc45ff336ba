// Stands in for foundation-layout's LayoutWeightElement under the renamed names layout.LayoutWeight and
// layout.WeightModifier, as b0.f1_2.
package layout

typealias LayoutWeight = b0.f1_2

typealias WeightModifier = b0.f1_2
