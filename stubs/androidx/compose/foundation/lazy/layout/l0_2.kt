// Stands in for a foundation lazy layout holder (R8 name androidx.compose.foundation.lazy.layout.l0_2) that an
// effect's disposal releases; plain.
package androidx.compose.foundation.lazy.layout

class l0_2
