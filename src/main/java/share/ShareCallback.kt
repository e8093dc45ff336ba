package share

/**
 * The result callback the WeChat share hands WechatShareService (runtime.u1_2 kind 1): the share's
 * result (app.share4.ShareResult) goes on to the caller's [onResult].
 */
class ShareCallback(
    @JvmField val helper: ShareHelper,
    @JvmField val onResult: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = onResult(result)
}
