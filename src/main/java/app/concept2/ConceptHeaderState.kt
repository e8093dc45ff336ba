package app.concept2

import app.concept.DetailHeaderUiState
import app.counter.CounterMode
import app.follow.concept.RepositoryImpl
import app.toggle.ToggleCount
import app.toggle.ToggleEntry
import com.evbevio.sharedapi.ConceptSimple
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The concept page header's state (ConceptViewModel.conceptRef): the header the detail load fills
 * (ConceptActionCoroutine kind 3) and the concept's follow toggle from the follow repository.
 */
class ConceptHeaderState(val concept: ConceptSimple) : KoinComponent {
    val uiState = MutableStateFlow<DetailHeaderUiState?>(null)

    /** The loaded header; null until the detail has loaded. */
    val data: DetailHeaderUiState? get() = uiState.value

    val followManager: Any by lazy { RepositoryImpl(get(), get()) }

    var followJob: ToggleEntry? = null
}

/** The follow toggle of [conceptId], seeded with [initial] as [startMode] says. */
fun RepositoryImpl.observe(conceptId: String, initial: ToggleCount, startMode: CounterMode): ToggleEntry =
    cache.getOrCreate(conceptId, initial, startMode)
