/*
 * Turns the result of creating or editing a concept into toasts, feed events and navigation.
 * ShowToast only shows its message. ConceptSubmitSuccess shows a success toast, resets onboarding
 * state on create, and emits an edited or created event on the feed bus. It then routes by source:
 * a null source pops back on edit or opens the current user's profile on create. ONBOARDING
 * fetches the concept's details and opens the creation screen prefilled with that concept, and
 * PUBLISH opens the profile.
 */
package app.concept.create

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import app.draft.PublishServiceImpl
import app.login.LoginServiceImpl
import app.selroza.service.SelroZaServiceImpl
import app.model.OnboardingVideoPromptRequest
import app.model.PublishCreationEntryConfig
import app.compose.core.NavigationHelper
import app.concept.sync.ProfileService
import ai.audit.ConceptSource
import ai.audit.DescriptionEntity
import ai.audit.MentionEntity
import com.evbevio.sharedapi.ConceptSimple
import concept.ConceptCreated
import concept.ConceptEdited
import concept.FeedEventBus
import org.koin.core.context.GlobalContext

class CreateInfoSubmitter(
    private val context: Context,
    private val isEdit: Boolean,
    private val source: ConceptSource?,
    private val fallbackAvatar: String?,
    private val navigator: PublishServiceImpl,
    private val profileNavigator: ProfileService,
    private val conceptRepository: SelroZaServiceImpl
) {
    /**
     * Only ShowToast and ConceptSubmitSuccess are handled, and any other event passes through with
     * no effect.
     */
    suspend fun submit(result: EditorEvent) {
        when (result) {
            is ShowToast -> {
                Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
            }
            is ConceptSubmitSuccess -> {
                Toast.makeText(
                    context,
                    if (isEdit) "更新次元成功" else "创建次元成功",
                    Toast.LENGTH_SHORT
                ).show()

                Log.d("CreateInfoView", "📍 [CreateInfoView] SubmissionSuccess, source=$source")

                // Only on create are the shared onboarding message and saved inputs cleared.
                if (!isEdit) {
                    GlobalContext.get().get<LoginServiceImpl>()
                    app.onboarding.message = ""
                    app.onboarding.ImageGenViewModel.savedInputs.clear()
                }

                if (isEdit) {
                    // The id is trimmed, and a null or blank id emits no edit event, so " c1 "
                    // emits ConceptEdited("c1") while "  " emits nothing.
                    val conceptId = result.conceptId?.trim().orEmpty()
                    if (conceptId.isNotEmpty()) {
                        FeedEventBus.events.tryEmit(ConceptEdited(conceptId))
                    }
                } else {
                    FeedEventBus.events.tryEmit(ConceptCreated)
                }

                if (source == null) {
                    Log.d("CreateInfoView", "📍 [CreateInfoView] source is null, default handling")
                    if (isEdit) {
                        // Without a live nav controller reference, nothing navigates and the
                        // method returns.
                        val navController = NavigationHelper.navControllerRef?.get() ?: return
                        // Go back on the main thread
                        val goBack = { navController.popBackStack() }
                        // popBackStack runs directly when already on the main thread; otherwise it
                        // is posted to the main looper and runs after submit has returned.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            goBack()
                            return
                        }
                        Handler(Looper.getMainLooper()).post { goBack() }
                    } else {
                        profileNavigator.showCurrentUserProfile()
                    }
                    return
                }

                when (source) {
                    ConceptSource.ONBOARDING -> {
                        Log.d("CreateInfoView", "📍 [CreateInfoView] source is ONBOARDING, navigating to publishService.showCreation")
                        val conceptId = result.conceptId?.trim().orEmpty()
                        // A missing id stops here with a retry toast, even though the success
                        // toast and feed event have already gone out.
                        if (conceptId.isEmpty()) {
                            Toast.makeText(context, "创建失败，请重试", Toast.LENGTH_SHORT).show()
                            return
                        }

                        // Any exception from the detail fetch becomes null, and the avatar and
                        // name then use their fallbacks.
                        val conceptDetail = runCatching {
                            conceptRepository.getConceptDetail(conceptId)
                        }.getOrNull()
                        // Blank values count as missing, so a detail avatar of "  " trims to empty
                        // and the trimmed fallbackAvatar is used, which may itself be empty.
                        val conceptAvatar = conceptDetail?.avatar?.trim().orEmpty().ifEmpty {
                            fallbackAvatar?.trim().orEmpty()
                        }
                        // A null or blank name is replaced by the fixed default label.
                        val conceptName = conceptDetail?.name?.trim().takeUnless { it.isNullOrEmpty() }
                            ?: "我的角色"
                        // An empty avatar is passed as null here and to ConceptSimple, but as the
                        // empty string to the prompt request.
                        val conceptMention = MentionEntity(
                            id = conceptId,
                            name = conceptName,
                            avatar = conceptAvatar.takeIf { it.isNotEmpty() },
                            isUser = false,
                            isLocked = true
                        )
                        // The description embeds the id as a placeholder with a trailing space, so
                        // id "42" gives "@{concept_42} ", and the locked mention resolves it.
                        val conceptDescription = DescriptionEntity(
                            description = "@{concept_$conceptId} ",
                            relatedConcepts = listOf(conceptMention),
                            relatedUsers = emptyList()
                        )
                        val conceptUgcData = OnboardingVideoPromptRequest(
                            image = conceptAvatar,
                            name = conceptName,
                            conceptId = conceptId
                        )
                        val creationEntryConfig = PublishCreationEntryConfig(conceptUgcData)
                        val concepts = listOf(
                            ConceptSimple(
                                conceptId = conceptId,
                                name = conceptName,
                                avatar = conceptAvatar.takeIf { it.isNotEmpty() }
                            )
                        )

                        // The creation screen opens with the upload button hidden and the source
                        // tagged "Onboarding".
                        navigator.showCreation(
                            initialDescription = conceptDescription,
                            initialConcepts = concepts,
                            hideUploadButton = true,
                            source = "Onboarding",
                            creationEntryConfig = creationEntryConfig
                        )
                        return
                    }
                    // PUBLISH opens the current user's profile, just as a create with a null
                    // source does.
                    ConceptSource.PUBLISH -> {
                        Log.d("CreateInfoView", "📍 [CreateInfoView] source is PUBLISH, calling showCurrentUserProfile(tabIndex = 1)")
                        profileNavigator.showCurrentUserProfile()
                        return
                    }
                }
            }
        }
    }
}
