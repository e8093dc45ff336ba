// Stands in for an interaction of androidx.compose.foundation.interaction (R8 name z.g_2).
package z

typealias g_2 = androidx.compose.foundation.interaction.Interaction
