package app.share.panel

import androidx.lifecycle.ViewModel
import app.share5.ShareController
import kotlinx.coroutines.flow.StateFlow
import share.SharePanelConfiguration

/** The share panel's view model (SheetComponentsKt.BottomSheet): the panel ShareController.showPanel published. */
class SharePanelViewModel(controller: ShareController) : ViewModel() {
    val panel: StateFlow<SharePanelConfiguration?> = controller.panel
}
