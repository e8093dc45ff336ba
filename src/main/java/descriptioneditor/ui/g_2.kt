package descriptioneditor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evbevio.sharedapi.ConceptSimple

/**
 * The app's merged lambda g_2 of the publish page: kind 1 is the chip row's content
 * (DescriptionEditorScreens.EditorContent): one chip per chosen dimension, with its name.
 */
class g_2(private val viewModel: UploadViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val concepts = viewModel.getItems()
        (p1 as LazyListScope).items(concepts.size) { index ->
            Text(
                (concepts[index] as ConceptSimple).name ?: "",
                Modifier.background(Color(0x33FFFFFF), RoundedCornerShape(12.dp)).padding(horizontal = 10.dp, vertical = 4.dp),
                Color.White, 12.sp,
            )
        }
        return Unit
    }
}
