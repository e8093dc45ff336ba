package app.legal

import androidx.lifecycle.ViewModel

/** The legal documents screen's view model; the screen keys its link actions on it. */
class LegalViewModel : ViewModel()
