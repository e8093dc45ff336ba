// Stands in for material3's TooltipState under the renamed name app.shared.TooltipController.
package app.shared

typealias TooltipController = androidx.compose.material3.TooltipState
