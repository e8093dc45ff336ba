// Stands in for androidx.lifecycle.viewmodel.CreationExtras (R8 name a5.b_2).
package a5

typealias b_2 = androidx.lifecycle.viewmodel.CreationExtras
