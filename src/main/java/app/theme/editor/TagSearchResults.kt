/*
 * Lists the names of the concepts that match a keyword below the tag editor, and lets a tap add
 * one as a tag. A search view model re-runs whenever the keyword changes. Its result items are
 * turned into names through its concept detail map. Each tap checks for a duplicate first, then
 * the five-tag cap, and only then calls addTag.
 */
package app.theme.editor

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.search.SearchViewModel
import app.theme.TextStateViewModel
import org.koin.core.context.GlobalContext

/**
 * The concepts whose name holds [keyword] (the concept search), below the tag editor's field; a tap
 * adds the name as a tag, at most five and each once.
 */
@Composable
fun TagSearchResults(modifier: Modifier, tags: TextStateViewModel, context: Context, keyword: String) {
    // The factory runs only when no view model exists for this owner, so recomposition keeps the
    // same instance.
    val search = viewModel { SearchViewModel(GlobalContext.get().get()) }
    // A new keyword cancels the running search and starts another; recomposing with the same
    // keyword does not search again.
    LaunchedEffect(keyword) { search.search(keyword) }
    val details = search.conceptDetails.value
    // Results with no detail entry or no name are dropped, so the list can be shorter than the
    // result items.
    val names = search.resultState().items.mapNotNull { details[it.conceptId]?.name }
    LazyColumn(modifier) {
        items(names) { name ->
            Text(
                name,
                Modifier.fillMaxWidth().clickable {
                    when {
                        // The duplicate check comes first, so re-tapping a tag when five are held
                        // shows the already-added message.
                        name in tags.selectedTags.value -> Toast.makeText(context, "该次元已添加", Toast.LENGTH_SHORT).show()
                        // With tags a to e held, tapping a sixth name shows the limit message and
                        // adds nothing.
                        tags.selectedTags.value.size >= 5 -> Toast.makeText(context, "最多只能添加5个次元", Toast.LENGTH_SHORT).show()
                        else -> tags.addTag(name)
                    }
                }.padding(horizontal = 16.dp, vertical = 12.dp),
                color = TagEditorPalette.textPrimary,
                fontSize = 15.sp,
            )
        }
    }
}
