// Stands in for Compose's AnnotatedString.toClipEntry() (foundation 1.8+, R8-renamed
// app.clip.toClipItem; the 1.7 in use has none): the text as a plain-text clip.
package app.clip

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.text.AnnotatedString

fun toClipItem(text: AnnotatedString): ClipEntry =
    ClipEntry(ClipData.newPlainText("plain text", text))
