// Stands in for foundation-layout's LayoutWeightElement under the renamed name layout.LayoutWeight, as b0.f1_2.
package layout

typealias LayoutWeight = b0.f1_2
