// Stands in for an interaction of androidx.compose.foundation.interaction (R8 name z.h_2).
package z

typealias h_2 = androidx.compose.foundation.interaction.Interaction
