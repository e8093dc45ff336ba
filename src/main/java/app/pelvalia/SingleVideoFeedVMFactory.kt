package app.pelvalia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the feed page's view model for a home tab [source] (no single entry: it pages the recommendations). [kind] is the R8 group index (0). */
class SingleVideoFeedVMFactory(
    private val source: String,
    @Suppress("unused") private val kind: Int,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SingleVideoFeedViewModel(source, null) as T
}
