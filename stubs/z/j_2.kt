// Stands in for an interaction of androidx.compose.foundation.interaction (R8 name z.j_2).
package z

typealias j_2 = androidx.compose.foundation.interaction.Interaction
