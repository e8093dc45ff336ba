// Stands in for the semantics block of foundation's SelectionHandle (R8 name io.ktor.http.a_2;
// private there, so written out over its internal SelectionHandleInfo): the handle, where its
// provider puts it, which side it hangs from, and whether it shows.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.ktor.http

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class a_2(@JvmField val provider: v0.j_2, @JvmField val isStart: Boolean, @JvmField val isLeft: Boolean) :
    zj.d_2<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val packed = provider.a()
        val position = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
        receiver[SelectionHandleInfoKey] = SelectionHandleInfo(
            if (isStart) Handle.SelectionStart else Handle.SelectionEnd,
            position,
            if (isLeft) SelectionHandleAnchor.Left else SelectionHandleAnchor.Right,
            position.isSpecified,
        )
    }
}
