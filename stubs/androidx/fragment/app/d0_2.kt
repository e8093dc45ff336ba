// Stands in for kotlin.NoWhenBranchMatchedException (R8 name androidx.fragment.app.d0_2; the Int is
// R8's unused constructor marker).
package androidx.fragment.app

class d0_2(@Suppress("UNUSED_PARAMETER") marker: Int) : NoWhenBranchMatchedException()
