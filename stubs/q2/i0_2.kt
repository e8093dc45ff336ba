// Stands in for androidx.compose.ui.node.LayoutNodeDrawScope (R8 name q2.i0_2; internal in compose-ui,
// so named as the public ContentDrawScope it implements).
package q2

typealias i0_2 = androidx.compose.ui.graphics.drawscope.ContentDrawScope
