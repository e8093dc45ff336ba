package t

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import app.tags.TagCountLabel
import app.tags.TagEditCallback
import androidx.compose.runtime.Composable
import composebridge.ObfuscatedBlock

/**
 * The app's merged lambda t.r1_2 (not a library class): kind 9 is the tag editor's list content
 * (app.tags.TagsEditor.TagsField): one field per tag, labelled "标签 n" (TagCountLabel), whose edits
 * go through TagEditCallback.
 */
class r1_2(@JvmField val tags: SnapshotStateList<String>, @JvmField val kind: Int, @JvmField val onChange: (List<String>) -> Unit) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (p1 as LazyListScope).items(tags.size) { index ->
            val onValueChange = TagEditCallback(tags, index, onChange)
            @Suppress("UNCHECKED_CAST")
            val label = ObfuscatedBlock(TagCountLabel(index)) as @Composable () -> Unit
            OutlinedTextField(tags[index], { onValueChange.invoke(it) }, Modifier.fillMaxWidth(), label = label)
        }
        return Unit
    }
}
