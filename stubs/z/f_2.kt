// Stands in for an interaction of androidx.compose.foundation.interaction (R8 name z.f_2).
package z

typealias f_2 = androidx.compose.foundation.interaction.Interaction
