// Stands in for material3's SheetValue (R8 name app.ui.u5; also named a1.u5).
package app.ui

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
typealias u5 = androidx.compose.material3.SheetValue
