package app.share

/** getShareInfo's failure when the server answers success with no share data. */
object EmptyShareDataError : ApiException("分享数据为空")
