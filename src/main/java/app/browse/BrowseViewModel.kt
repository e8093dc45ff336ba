package app.browse

import androidx.lifecycle.ViewModel

/** The browse page's view model, as BranchFunction kind 9 creates it from CreationExtras; it holds no state yet. */
class BrowseViewModel : ViewModel()
