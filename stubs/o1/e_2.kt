// Stands in for androidx.compose.ui.graphics.drawscope.DrawContext (R8 name o1.e_2) as the kind-0
// holder implements it under renamed members (setTrackInfo = canvas...); plain marker.
package o1

interface e_2
