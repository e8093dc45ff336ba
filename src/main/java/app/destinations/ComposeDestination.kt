/*
 * Maps an integer destination index to the composable content for one navigation back-stack entry.
 * invoke reads that entry's arguments Bundle, fills in defaults for missing values, and converts
 * them by decoding, splitting, enum mapping and turning empty text into null. It then calls the
 * matching screen, either directly with the composer or through composeIn. Cases 4 and 5 and the
 * fallback branch also take an object from NavArgs.readPendingArg instead of from the Bundle.
 * Indices 0 through 8 each have their own case, and any other index leads to the report dialog.
 */
package app.destinations

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2
import androidx.navigation.NavBackStackEntry
import ai.audit.ConceptSource
import ai.audit.CreateInfoViewConfiguration
import app.character.conceptDetailPage
import app.concept2.DetailScreen
import app.contributor.ContributorRankingScreen
import app.compose.core.NavArgs
import app.editor.renderEditorScreen
import app.onboarding.GuideChoiceScreen
import app.onboarding.avatarCreationPanel
import app.onboarding.showCharacterImageResult
import app.report.ReportDialog
import app.report.ReportParams
import app.report.ReportViewModel
import app.search.SearchPageScreen
import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.sharedapi.ConceptSimple
import imagegen.ImageGeneratorScreen
import imagegen.ImageType
import videofeed.apimodels.SwitchProvider
import composebridge.composeIn

// Content of the navigation destinations, selected by [destination].
class ComposeDestination constructor(val destination: Int) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        when (destination) {
            0 -> {
                val showsSystemBackButton = backStackEntry.arguments?.getBoolean("showsSystemBackButton") ?: false
                // Bundle.getBoolean gives false for a missing key, so the true default only
                // applies when the entry has no arguments Bundle at all; a Bundle without the key
                // yields false.
                val lockCreatedConcept = backStackEntry.arguments?.getBoolean("lockCreatedConcept") ?: true
                // getString returns null for a missing key, so the "onboarding" default applies
                // whenever the key is absent, not only when the Bundle is.
                val source = backStackEntry.arguments?.getString("source") ?: "onboarding"
                GuideChoiceScreen(showsSystemBackButton, lockCreatedConcept, source, t_2.wrap(composer), 0)
            }
            1 -> {
                // getInt gives 0 for a missing key, the same as the fallback, so initialTab is 0
                // whenever no tab is passed.
                val initialTab = backStackEntry.arguments?.getInt("initialTab") ?: 0
                val showsSystemBackButton = backStackEntry.arguments?.getBoolean("showsSystemBackButton") ?: false
                val lockCreatedConcept = backStackEntry.arguments?.getBoolean("lockCreatedConcept") ?: true
                val source = backStackEntry.arguments?.getString("source") ?: "onboarding"
                avatarCreationPanel(initialTab, showsSystemBackButton, lockCreatedConcept, source, composer, 0)
            }
            2 -> {
                val mode = backStackEntry.arguments?.getString("mode") ?: ""
                val value = backStackEntry.arguments?.getString("value") ?: ""
                val showsSystemBackButton = backStackEntry.arguments?.getBoolean("showsSystemBackButton") ?: false
                val lockCreatedConcept = backStackEntry.arguments?.getBoolean("lockCreatedConcept") ?: true
                val source = backStackEntry.arguments?.getString("source") ?: "onboarding"
                // The value is percent-decoded before use; for example "a%2Fb" reaches
                // showCharacterImageResult as "a/b".
                val decoded = Uri.decode(value)
                showCharacterImageResult(mode, decoded, showsSystemBackButton, lockCreatedConcept, source, composer, 0)
            }
            3 -> {
                val conceptId = backStackEntry.arguments?.getString("conceptId") ?: ""
                val name = backStackEntry.arguments?.getString("name") ?: ""
                val avatar = backStackEntry.arguments?.getString("avatar") ?: ""
                // An empty name or avatar becomes null, so a missing key and an empty string are
                // treated alike, while a missing conceptId stays "".
                val concept = ConceptSimple(
                    conceptId,
                    name = if (name.isEmpty()) null else name,
                    avatar = if (avatar.isEmpty()) null else avatar,
                )
                composeIn(composer, changed) { DetailScreen(concept) }
            }
            4 -> {
                val conceptId = backStackEntry.arguments?.getString("conceptId")
                // Missing and empty both become null; "" gives null and "c1" stays "c1". The
                // avatar URL and the source below follow the same rule.
                val nonEmptyConceptId = if ((conceptId?.length ?: 0) > 0) conceptId else null
                val initialAvatarUrl = backStackEntry.arguments?.getString("initialAvatarURL")
                val nonEmptyAvatarUrl = if ((initialAvatarUrl?.length ?: 0) > 0) initialAvatarUrl else null
                val sourceArg = backStackEntry.arguments?.getString("source")
                val nonEmptySource = if ((sourceArg?.length ?: 0) > 0) sourceArg else null
                // Matching is exact and case-sensitive: "Onboarding" gives ONBOARDING, while
                // "onboarding" (the default used by cases 0 to 2) or any other text gives null.
                val source = when (nonEmptySource) {
                    "Onboarding" -> ConceptSource.ONBOARDING
                    "Publish" -> ConceptSource.PUBLISH
                    else -> null
                }
                // The configuration comes from NavArgs rather than the Bundle, and the nullable
                // cast lets a null pass straight through to the editor.
                val configuration = NavArgs.readPendingArg(backStackEntry, t_2.wrap(composer)) as CreateInfoViewConfiguration?
                val setting = CreateInfoViewConfiguration.DEFAULT
                renderEditorScreen(nonEmptyConceptId, nonEmptyAvatarUrl, source, configuration, null, null, composer, 0)
            }
            5 -> {
                // The ConceptDetail also comes from NavArgs and may reach conceptDetailPage as
                // null.
                val state = NavArgs.readPendingArg(backStackEntry, t_2.wrap(composer)) as ConceptDetail?
                composeIn(composer, changed) { conceptDetailPage(state) }
            }
            6 -> {
                val imageTypeArg = backStackEntry.arguments?.getString("imageType") ?: "reference"
                // Only the exact text "avatar" selects AVATAR; a missing key or any other value,
                // such as "Avatar", gives REFERENCE.
                val imageType = if (imageTypeArg == "avatar") ImageType.AVATAR else ImageType.REFERENCE
                val taskIdArg = backStackEntry.arguments?.getString("taskId")
                val taskId = if ((taskIdArg?.length ?: 0) > 0) taskIdArg else null
                val prompt = backStackEntry.arguments?.getString("prompt") ?: ""
                val referenceUrlArg = backStackEntry.arguments?.getString("referenceURL")
                val referenceUrl = if ((referenceUrlArg?.length ?: 0) > 0) referenceUrlArg else null
                val generatedImages = backStackEntry.arguments?.getString("generatedImages") ?: ""
                // Splits on commas and drops empty pieces, so "u1,,u2," yields [u1, u2]; an empty
                // string skips the split and yields an empty list.
                val images = if (generatedImages.length > 0) {
                    generatedImages.split(",").filter { it.length > 0 }
                } else {
                    emptyList()
                }
                composeIn(composer, changed) { ImageGeneratorScreen(imageType, taskId, prompt, referenceUrl, images) }
            }
            7 -> {
                val conceptId = backStackEntry.arguments?.getString("conceptId") ?: ""
                val name = backStackEntry.arguments?.getString("name") ?: ""
                val avatar = backStackEntry.arguments?.getString("avatar") ?: ""
                val background = backStackEntry.arguments?.getString("background") ?: ""
                // isBlank rather than isEmpty, so a background of only spaces also becomes null;
                // name and avatar are passed as given, "" included.
                val nonBlankBackground = if (background.isBlank()) null else background
                composeIn(composer, changed) { ContributorRankingScreen(conceptId, avatar, nonBlankBackground, name) }
            }
            8 -> {
                composeIn(composer, changed) { SearchPageScreen.SearchPageRoute() }
            }
            else -> {
                // Every index not handled above ends here; when NavArgs has no ReportParams, only
                // an empty group is emitted.
                val params = NavArgs.readPendingArg(backStackEntry, t_2.wrap(composer)) as ReportParams?
                if (params != null) {
                    // The two branches use different group keys, so the composer can tell which
                    // one was composed before.
                    composer.startReplaceGroup(-107313315)
                    // The view model is remembered for the same params, so the dialog keeps its
                    // state across recompositions.
                    val paramsChanged = composer.changed(params)
                    var viewModelValue = composer.rememberedValue()
                    // The first pass finds Composer.Empty and builds the model; a later pass whose
                    // params are not equal to the last ones, for example with a different
                    // targetId, replaces it.
                    if (paramsChanged || viewModelValue == Composer.Empty) {
                        viewModelValue = ReportViewModel(params.targetId, params.scene)
                        composer.updateRememberedValue(viewModelValue)
                    }
                    val viewModel = viewModelValue as ReportViewModel
                    // This slot is read right after the view model's slot, so the order of the two
                    // reads matters; the callback is created only once and kept even when params
                    // change.
                    var callback = composer.rememberedValue()
                    if (callback == Composer.Empty) {
                        callback = SwitchProvider(7)
                        composer.updateRememberedValue(callback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    composeIn(composer, 0) { ReportDialog(viewModel, callback as () -> Unit) }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-106942369)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
