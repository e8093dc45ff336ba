// Stands in for androidx.compose.material3.SheetValue under the renamed name app.ui.SheetPosition.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

typealias SheetPosition = androidx.compose.material3.SheetValue
