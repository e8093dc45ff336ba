/*
 * Runs one of three deferred jobs chosen by mode, with p1–p5 meaning something different in each.
 * Mode 0 forwards to VideoRouteHandler.loadFeedDetail, mode 1 queries a remote toggle and updates
 * an entry when it returns false, and any other mode loads media for an optional URI on the IO
 * dispatcher and passes the list to p5. Arguments must be in the order the casts expect, or
 * execute throws ClassCastException.
 */
package app.video2

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.toggle.ToggleCount
import app.toggle.ToggleEntry
import app.toggle.ToggleRepository
import app.media2.MediaListLoader
import app.media2.MediaType

// 处理任务：0 加载视频详情，1 请求 toggle 状态，其余为解析 URI 列表
class VideoRouteTask(private val mode: Int, private val p1: Any?, private val p2: Any?, private val p3: Boolean,
    private val p4: Any?,
    private val p5: Any?
) {

    /**
     * Places uri, context, args, mediaType and result into p1–p5 in the order the else branch
     * casts them.
     */
    constructor(uri: Uri?, context: Context, mediaType: MediaType, args: Boolean, result: lk.q_2<*>) :
        this(2, uri, context, args, mediaType, result)

    suspend fun execute() {
        when (mode) {
            0 -> {
                val feedId = p2 as String
                val commentId = p4 as String?
                val sourceType = p5 as String
                VideoRouteHandler.loadFeedDetail(p1 as VideoRouteHandler, feedId, p3, commentId, sourceType)
            }
            1 -> {
                val repository = p1 as ToggleRepository
                val toggleKey = p2 as String
                // 请求 toggle 状态，出错时按 false 处理
                val isEnabled = try {
                    // Any exception counts as false, so a network error also triggers the entry
                    // update.
                    repository.remote.likeNotebook(toggleKey, p3)
                } catch (e: Exception) {
                    false
                }
                if (!isEnabled) {
                    (p4 as ToggleEntry).update(p5 as ToggleCount)
                }
            }
            else -> {
                val context = p2 as Context
                // 解析 URI
                val mediaType = p4 as MediaType
                val args = p3
                // A null URI still runs the loader, just with an empty list.
                val uris = if (p1 == null) emptyList() else listOf(p1 as Uri)
                val videos = withContext(Dispatchers.IO) {
                    MediaListLoader(uris, mediaType, context, args).load()
                }
                (p5 as lk.q_2<Any?>).J(videos)
            }
        }
    }
}
