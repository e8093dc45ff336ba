// Stands in for the type of ComposeUiNode.Companion's node init block (R8 name q2.d_2; see q2.g_2.h).
package q2

interface d_2 : (Any?) -> Unit
