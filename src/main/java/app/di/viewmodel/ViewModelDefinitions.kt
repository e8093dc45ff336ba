package app.di.viewmodel

import app.di.module.DiModule
import app.banner.BannerViewModel
import app.drafts2.DraftsViewModel
import app.feed.HomeViewModel
import app.remix2.RemixPageViewModel
import app.search.SearchPageViewModel
import app.share.action.ShareActionViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf

/**
 * Module body: the view models (kinds 13, 17, 19 and 22 each fill one module). Kind is the lambda
 * kind SdkInitializer passes; every kind declares into the [DiModule] it is given and returns
 * Unit.
 */
class ViewModelDefinitions(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val module = (arg as DiModule).module
        // Each view model is declared in one kind's module only (a second declaration would clash).
        if (kind == 13) {
            module.viewModelOf(::HomeViewModel)
            // The search page (SearchPageScreen) and the share panel's cell clicks (SheetComponentsKt).
            module.viewModelOf(::SearchPageViewModel)
            module.viewModelOf(::ShareActionViewModel)
            // The drafts list (route publish/drafts, VideoGenComposables' drafts screen).
            module.viewModelOf(::DraftsViewModel)
            // The remix page (publish/remix_page, RemixScreens.RemixScreen), which starts with an empty prompt.
            module.viewModel { RemixPageViewModel() }
            // The banner row (BannerComposables.BannerHost's default view model).
            module.viewModelOf(::BannerViewModel)
        }
        return Unit
    }
}
