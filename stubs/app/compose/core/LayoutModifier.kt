// Stands in for compose-ui's LayoutModifierNode under the renamed name app.compose.core.LayoutModifier.
package app.compose.core

interface LayoutModifier : androidx.compose.ui.node.LayoutModifierNode
