// Stands in for androidx.navigation.NavControllerViewModel (R8 name n7.m_2).
package n7

typealias m_2 = androidx.navigation.NavControllerViewModel
