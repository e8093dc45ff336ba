package wechat

/** The WeChat scene a share is sent to: a chat session or the timeline (SendMessageToWX.Req.scene 0 / 1). */
enum class WechatScene {
    WECHAT_SESSION,
    WECHAT_TIMELINE
}
