/*
 * Runs one small deferred action when invoked with no arguments, choosing it by the integer kind
 * and casting target and payload to the types that kind expects. Most kinds either update a view
 * model or pass the payload to a one-argument callback. Because the casts happen only inside
 * invoke, a kind paired with the wrong target or payload fails with ClassCastException when the
 * task runs, not when it is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dramelor

import com.evbevio.sharedapi.ConceptSimple
import app.comment2.CommentImage
import app.comment2.CommentInputViewModel
import videofeed.apimodels.CommentMedia
import app.concept2.SelroZaDetailFeedItem
import app.contributors.screen.FeedViewModel
import app.ui4.MessageUi
import app.likelist.LikeListItem
import profile.apimodels.UserSearchItem
import app.report.ReportReason
import app.report.ReportViewModel
import app.share3.ShareItem
import app.share3.ToolItem
import app.videosearch.OpenVideoAction
import app.videosearch.VideoSearchListViewModel
import com.evbevio.sharedapi.FeedDetail
import com.evbevio.sharedapi.UserDetail
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Reader

/** Runs one of several deferred actions, chosen by [kind], on [target] and [payload]. */
class SwitchTask(
    val target: Any,
    val kind: Int,
    val payload: Any?
) : () -> Unit {

    /**
     * The reader becomes target and the connection becomes payload, matching the casts in kind 8.
     */
    constructor(conn: Http2Connection, reader: Http2Reader) : this(reader, 8, conn)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val vm = target as LikeFollowViewModel
                val item = payload as MessageUi
                vm.markRead(item.id)
            }
            1 -> {
                val vm = target as CommentInputViewModel
                val image = payload as CommentImage
                val flow = vm.inputState
                // Drops every selected image whose id equals this image's id, so duplicates with
                // that id all go, and writes back a copied state rather than changing the old one.
                val filtered = flow.value.selectedImages.filterNot { it.id == image.id }
                flow.value = flow.value.copy(selectedImages = filtered)
            }
            2 -> {
                // Kinds 2, 5, 6, 7 and 10 forward the payload unchanged; its cast runs first, so a
                // wrong payload type throws before the callback is called.
                val cb = target as (Any?) -> Unit
                val header = payload as ConceptSimple
                cb.invoke(header)
            }
            3 -> {
                val vm = target as FeedViewModel
                val item = payload as MessageUi
                vm.loadFeedDetail(item.id)
            }
            4 -> {
                val vm = target as ReportViewModel
                val reason = payload as ReportReason
                val flow = vm.pendingUriFlow
                // The ReportReason itself is stored into pendingUriFlow.
                flow.value = reason
            }
            5 -> {
                val cb = target as (Any?) -> Unit
                val media = payload as CommentMedia
                cb.invoke(media)
            }
            6 -> {
                val cb = target as (Any?) -> Unit
                val share = payload as ShareItem
                cb.invoke(share)
            }
            7 -> {
                val cb = target as (Any?) -> Unit
                val share = payload as ToolItem
                cb.invoke(share)
            }
            8 -> {
                // OkHttp's HTTP/2 reader loop (Http2Connection.ReaderRunnable): reads frames until the
                // stream ends, then closes the connection with matching codes.
                val reader = target as Http2Reader
                val conn = payload as Http2Connection
                conn.ReaderRunnable(reader).invoke()
            }
            9 -> {
                val vm = target as VideoSearchListViewModel
                val detail = payload as FeedDetail
                vm.dispatch(OpenVideoAction(detail))
            }
            10 -> {
                val cb = target as (Any?) -> Unit
                val item = payload as SelroZaDetailFeedItem
                cb.invoke(item)
            }
            11 -> {
                val user = target as UserSearchItem
                // Builds the detail from only userId, nickname and avatar.
                val user2 = UserDetail(user.userId, user.nickname, user.avatar)
                // Only this kind allows a null payload; with no callback, the conversion still
                // happens but nothing receives it.
                val cb = payload as ((Any?) -> Unit)?
                cb?.invoke(user2)
            }
            else -> {
                // Any kind outside 0 to 11, negatives included, ends here and passes only the
                // item's id, not the item.
                val cb = target as (Any?) -> Unit
                val item = payload as LikeListItem
                cb.invoke(item.id)
            }
        }
    }
}
