package app.activity

import api.ShareApi
import app.holder.TaggedHolder
import app.share.ShareType
import app.share.createShareRequest
import app.share5.ShareController

/** The activity's share entry: opens the share panel for a [ShareType] value ("user", "feed", "concept") and an id. */
class ActivityShareViewModel(private val controller: ShareController) {
    fun share(type: String, id: String) =
        controller.show(createShareRequest(null, TaggedHolder(ShareApi(ShareType.entries.first { it.value == type }, id))))
}
