package oj

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.picker.showStorageHint
import composebridge.composeIn

/**
 * Composable lambdas R8 merged into one class (R8 name oj.f_2); [kind] picks the body. Kind 25 is
 * the card MediaPickerKt.showStorageHint pops up while the storage permission is asked for; kind 26
 * runs showStorageHint again with the caller's changed flags, bit 1 forced.
 */
class f_2(@JvmField val changed: Int, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    constructor(kind: Int) : this(0, kind)

    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        val c = composer as t_2
        if (kind == 26) {
            showStorageHint(u_2.M(changed or 1), c)
        } else {
            composeIn(c.real, changedArg as Int) { StorageHintCard() }
        }
        return Unit
    }
}

@Composable
private fun StorageHintCard() {
    Box(
        Modifier.padding(16.dp).fillMaxWidth().background(Color(0xE6222222), RoundedCornerShape(12.dp)).padding(16.dp)
    ) {
        Text(STORAGE_HINT, color = Color.White, fontSize = 14.sp)
    }
}

private const val STORAGE_HINT = "\u7528\u4e8e\u5728\u4e0a\u4f20\u3001\u53d1\u5e03\u3001\u4e0b\u8f7d\u56fe\u7247\u548c\u89c6\u9891\u7b49\u573a\u666f\u4e2d\u8bfb\u53d6\u548c\u5199\u5165\u76f8\u518c\u548c\u6587\u4ef6\u5185\u5bb9"
