package app.share

/**
 * What a share is of (ShareService.getShareInfo's shareType, ShareApi.shareType): a user, a feed
 * video or a concept; value is the name sent to /api/app/v1/share/get.
 */
enum class ShareType(val value: String) {
    USER("user"),
    FEED("feed"),
    CONCEPT("concept")
}
