// Stands in for androidx.compose.ui.node.TailModifierNode (R8 name q2.y1_2; internal there, so
// plain): the node at a node chain's tail.
package q2

abstract class y1_2 : r1.o_2()
