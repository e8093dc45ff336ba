/*
 * Builds the per-index composables for a banner pager and a concept list. Each turns nullable text
 * into empty strings and wraps its click handler in a remembered callback object.
 */
package app.banner

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.evbevio.sharedapi.ConceptSimple
import app.coroutine.ConceptCallback
import app.profile.IntConsumerCall
import theme.MentionItem

internal fun PagerItemContent(
    items: List<ActivityBannerItem>,
    onClick: (Int) -> Unit,
): @Composable PagerScope.(Int) -> Unit = { pageIndex ->
    val item = items[pageIndex]

    val imageUrl = item.imageUrl ?: ""
    val title = item.title ?: ""

    val clickCallback = remember(onClick, pageIndex) {
        IntConsumerCall(pageIndex, 2, onClick)
    }

    BannerItem(
        imageUrl = imageUrl,
        title = title,
        onClick = clickCallback,
    )
}

internal fun ConceptItemContent(
    concepts: List<ConceptSimple>,
    onClick: (ConceptSimple) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val concept = concepts[index]
    val name = concept.name ?: ""

    val clickCallback = remember(onClick, concept) {
        // Rebuilt only when onClick or the concept at this index changes.
        ConceptCallback(onClick, concept, 1)
    }

    MentionItem(name, clickCallback)
}
