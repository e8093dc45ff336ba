/*
 * Lays out an optional bitmap preview above a row of two text buttons, and does all cropping at
 * the moment done is tapped.
 */
package app.selroza.service

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap

/** Shows [bitmap]; 完成 hands on its centred square, 取消 calls [onCancel]. */
@Composable
fun ImageCropper(bitmap: Bitmap?, onCropComplete: (Bitmap) -> Unit, onCancel: () -> Unit) {
    Column {
        // With a null bitmap only the buttons show, and done does nothing.
        if (bitmap != null) Image(bitmap.asImageBitmap(), null)
        Row {
            TextButton(onClick = onCancel) { Text("取消") }
            TextButton(onClick = {
                if (bitmap != null) {
                    // The side is the shorter edge, centred on the longer one: a 400×300 bitmap
                    // gives a 300 square starting at x 50, y 0.
                    val side = minOf(bitmap.width, bitmap.height)
                    onCropComplete(Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side))
                }
            }) { Text("完成") }
        }
    }
}
