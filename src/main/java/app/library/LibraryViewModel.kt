package app.library

import androidx.lifecycle.ViewModel

/** The library page's view model, as BranchFunction kind 27 creates it from CreationExtras; it holds no state yet. */
class LibraryViewModel : ViewModel()
