// Stands in for androidx.compose.ui.graphics.Color under the renamed name ai.audit.TextColor
// (SelroZaServiceImpl's text and mention colours; value is the packed colour).
package ai.audit

typealias TextColor = androidx.compose.ui.graphics.Color
