package app.share4

/** Where a share goes (ShareItem.platform; the WeChat share reads ordinal 1 as the timeline). */
enum class ShareTarget {
    WECHAT,
    WECHAT_TIMELINE,
    QQ,
    COPY_LINK
}
