package app.post.detail

class CommentPageRequest(
    val feedId: String,
    val commentId: String?
) : zl.a_2 {

    /**
     * Built once on first access, even when several threads ask at the same time.
     */
    val apiClient: Lazy<*> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, app.feed5.ServiceProvider(this, 19))

    /**
     * Stays empty until a page returns a cursor.
     */
    var cursor = ""

    /** False once the last page has come; a reset of the cursor sets it again. */
    var hasMore = true

    var locateFirst = true

    override fun c(): ji.f_2 {
        return t1.c_2.j()
    }
}
