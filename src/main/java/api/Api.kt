/*
 * Pairs a share type with the id of the item being shared.
 */
package api

import app.share.ShareType

data class ShareApi(
    val shareType: ShareType,
    val id: String,
)
