// Stands in for a Compose runtime class (R8 name androidx.compose.runtime.y0) that a scope map is looked up by; plain.
package androidx.compose.runtime

class y0
