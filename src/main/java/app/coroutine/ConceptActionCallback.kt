/*
 * Runs one of three concept actions, chosen by the kind fixed at construction, and returns the
 * result from invoke. Kind 0 builds a follow toggle repository. Kind 1 closes the drawer and then
 * opens the concept detail. Other kinds toggle following, or show a toast instead when the
 * concept's creator is the viewer. Services come from lazy holders on the view model and are cast
 * with as, so a holder of another type throws ClassCastException.
 */
package app.coroutine

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.callbacks2.ZeroArgCallback
import app.coroutine.ConceptViewModel
import app.selroza.service.SelroZaServiceImpl
import app.route2.RoutingService
import app.toggle.ToggleEntry
import app.toggle.ToggleRepository
import app.profile.FeedActionHandler
import com.evbevio.zaoci.Video3Application
import dm.ComposeHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// kind=0: creates the follow toggle repository
// kind=1: navigates to the concept detail
// other kinds: toggles follow
class ConceptActionCallback(
    val concept: ConceptViewModel,
    val kind: Int
) : ZeroArgCallback {

    @Suppress("UNUSED")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Follow toggle backed by an IO scope derived from the view model scope
                val followHandler = FeedActionHandler(2, concept)
                val lifecycle = concept.viewModelScope.coroutineContext
                // Adding Dispatchers.IO replaces only the dispatcher, so the view model scope's
                // Job stays the parent and the repository's coroutines are cancelled when that
                // scope ends.
                val scope = CoroutineScope(lifecycle + Dispatchers.IO)
                return ToggleRepository(followHandler, scope)
            }
            1 -> {
                // Navigate to concept detail
                val m = concept.routingService.value as RoutingService
                m.closeDrawer()
                val n = concept.selroZaService.value as SelroZaServiceImpl
                n.showConceptDetail(concept.concept)
                return Unit
            }
            else -> {
                // Toggle follow
                if (concept.isCreator()) {
                    val app = Video3Application.instance
                    val toast = Toast.makeText(ComposeHelpers.getAppContext(),
                        "\u4e0d\u80fd\u5173\u6ce8\u81ea\u5df1\u521b\u5efa\u7684\u6b21\u5143\u54e6", Toast.LENGTH_SHORT)
                    toast.show()
                } else {
                    val toggle = concept.toggleRepository.value as ToggleRepository
                    val conceptId = concept.concept.conceptId
                    // The success toast depends on the entry's isSelected read right after this
                    // call, so a false or null value shows nothing.
                    toggle.toggle(conceptId)
                    val fd = concept.toggleEntry.value
                    val v = fd as ToggleEntry
                    if (v.isSelected.value == true) {
                        val app = Video3Application.instance
                        Toast.makeText(ComposeHelpers.getAppContext(), "\u5173\u6ce8\u6210\u529f", Toast.LENGTH_SHORT).show()
                    }
                }
                return Unit
            }
        }
    }
}
