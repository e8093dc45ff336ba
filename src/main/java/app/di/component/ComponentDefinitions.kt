package app.di.component

import app.di.module.DiModule
import app.concept.sync.UserResultsPage
import app.concept.sync.UserSearchResultsPage
import app.selroza.service.ConceptSearchResultsPage
import app.selroza.service.DimensionResultsPage
import app.media2.EventChannelHolder
import app.ui.event.UiEventSender
import org.koin.core.module.dsl.singleOf
import rg.VideoSearchResultsPage
import rg.WorkResultsPage
import app.links.LinkHandler
import app.main.TabEvents
import app.main.TabSelection
import app.video.VideoCreator
import app.compose3.SearchHolder
import app.home.ui.PageTracker
import app.feed7.CommentPanelController
import app.settings.SettingsHolder
import drafts.DraftHolder

/**
 * Module body: the shared UI components and event channels. Kind is the lambda kind
 * SdkInitializer passes; every kind declares into the [DiModule] it is given and returns Unit.
 */
class ComponentDefinitions(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val module = (arg as DiModule).module
        module.singleOf(::EventChannelHolder)
        module.singleOf(::UiEventSender)
        // The home shell (app.feed.PublishScreen): its tab selection and events, links, "+" actions.
        module.singleOf(::TabSelection)
        module.singleOf(::TabEvents)
        module.singleOf(::LinkHandler)
        module.singleOf(::VideoCreator)
        // The search page's work (video), concept and user result tabs (SearchPageScreen).
        module.single<WorkResultsPage> { VideoSearchResultsPage() }
        module.single<DimensionResultsPage> { ConceptSearchResultsPage() }
        module.single<UserResultsPage> { UserSearchResultsPage() }
        // The comment panel, the remix draft, the banner's search entry and the settings (no bot id in this build).
        module.singleOf(::CommentPanelController)
        module.singleOf(::DraftHolder)
        module.singleOf(::SearchHolder)
        // The home feed's page tracker (selected page, per-page load states), shared by its view models.
        module.singleOf(::PageTracker)
        module.single { SettingsHolder() }
        return Unit
    }
}
