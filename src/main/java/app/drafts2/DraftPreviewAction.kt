/*
 * Runs one of two actions on a draft preview owned by RecorderViewModel, chosen by kind when the
 * object is invoked with no arguments. Kind 0 regenerates the draft. If the draft has a remix feed
 * id, it opens the remix page with the source video, or shows a toast when that video is missing.
 * Otherwise it opens the create page with the draft's concepts. Any other kind opens the publish
 * page: it asks the navigation controller, on the main thread, to run a MainThreadRunnable, then
 * hands the draft's fields to showPublishVideo. Every branch pauses owner.handle before it
 * navigates.
 */
package app.drafts2

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.evbevio.sharedapi.ConceptSimple
import app.dispatch2.ConceptTabMapper
import app.platform.HomeToPublish
import app.platform.MainThreadRunnable
import app.compose.core.NavigationHelper

class DraftPreviewAction(private val owner: RecorderViewModel, private val kind: Int):
    Function0<Unit> {

    override fun invoke() {
        // Kind 0 is retry or remix. Every other value, not just 1, takes the publish branch.
        when (kind) {
            0 -> {
                //原视频链接（链接可能为空🈳）
                val config = owner.config
                val feedId = config.remixFeedId
                val concepts = config.concepts
                val video = config.remixVideo
                val sourceStr = owner.sourceState.value
                // A non-empty remixFeedId sends the draft to the remix page. An empty one
                // regenerates it from its concepts on the create page.
                if (feedId.isNotEmpty()) {
                    // pageInfo is built only when the source video exists and its url has
                    // non-blank characters. For example, a url of "  " trims to empty, so pageInfo
                    // is null and the toast is shown.
                    val pageInfo = if (feedId.isNotEmpty() && video != null && video.url.trim().isNotEmpty()) {
                            // The edited text wins when it has text or mentions. So an edit with
                            // one mention and empty text passes "", not the draft's description
                            // text.
                            val entity= if(sourceStr.text.isNotEmpty() || sourceStr.mentions.isNotEmpty()) sourceStr.text else config.descriptionEntity.text
                            CropLambda(feedId, video,entity)
                        } else {
                            null
                        }
                    if (pageInfo == null) {
                        Toast.makeText(owner.dispatcherLazy.value, "原视频已被删除，无法再次生成", Toast.LENGTH_SHORT).show()
                    } else {
                        val aspectRatio = pageInfo.remixId
                        Log.d("DraftVideoPreviewVM", "presentRemixPage - remixId=${aspectRatio}")
                        // Playback is paused before the remix page is shown, so the preview does
                        // not keep running underneath it.
                        owner.handle.pause()
                        owner.sessionLazy.value?.showRemixPage(aspectRatio,pageInfo.remixVideo,pageInfo.descriptionText)
                    }
                } else {
                    Log.d("DraftVideoPreviewVM", "handleRetryGeneration - taskId=${config.id}, concepts=${concepts.size}")
                    // 已编辑的描述优先于草稿中的描述
                    var description = config.descriptionEntity
                    if (sourceStr.text.isNotEmpty() || sourceStr.mentions.isNotEmpty()) {
                        description = sourceStr
                    }
                    // mapSource can yield null for an unmapped source, and that value is passed on
                    // as it is.
                    val mappedSource = ConceptTabMapper.mapSource(config.source)
                    owner.handle.pause()
                    // The last argument is true only for landscape video. For example, 1920x1080
                    // gives true, while 1080x1920 or a square 1080x1080 gives false.
                    owner.sessionLazy.value.showCreatePage(description, concepts, true, mappedSource, config.width > config.height)
                }
            }

            else -> {
                Log.d("DraftVideoPreviewVM", "publishVideo - 打开发布页面，taskId=${owner.config.id}")
                owner.handle.pause()
                // The weak reference can be unset or already cleared. In that case the runnable is
                // skipped, but the publish steps below still run.
                val homeToPublish: HomeToPublish? =
                    NavigationHelper.navControllerRef?.get()
                if (homeToPublish != null) {
                    val mainThreadRunnable = MainThreadRunnable(
                        activityRef = homeToPublish,
                        value = 11
                    )
                    // The runnable is invoked directly on the main thread. From any other thread
                    // it is posted to the main looper, so it always runs on the main thread.
                    val isMainThread:Boolean = Looper.myLooper() == Looper.getMainLooper()
                    if (isMainThread) {
                        mainThreadRunnable.invoke()
                    } else {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post { mainThreadRunnable.invoke() }
                    }
                }
                val fl=owner._drafts
                // Marks publishing as started and clears any earlier error before the publish page
                // is requested.
                fl.value = fl.value.copy(isPublishing = true, publishError = null)
                val config = owner.config
                // source 可映射时使用单个ConceptSimple，否则使用配置中的概念列表
                val conceptList: List<ConceptSimple> = if (ConceptTabMapper.mapSource(config.source) != null) {
                    listOf(
                        ConceptSimple(
                            checkpointId = "18567074290372462",
                            shortVer = "造次启动",
                            posterUrl = "https://assets.example/resource/concept/poster.jpg"
                        )
                    )
                } else {
                    config.concepts
                }
                val sourceInfo=owner.sourceState.value
                val dispatchUnit= owner.sessionLazy.value
                val entity_config = owner.config
                // A non-positive duration, width or height becomes null rather than being passed
                // as 0. For example, a width of 0 gives coverWidth = null.
                val config_duration = if (entity_config.duration > 0) entity_config.duration else null
                val config_width=if (owner.config.width > 0) owner.config.width else null
                val config_height = if (owner.config.height > 0) owner.config.height else null
                val remixFeedId = owner.config.remixFeedId
                dispatchUnit.showPublishVideo(
                    videoUrl = entity_config.videoURL,
                    taskId = null,
                    draftId = entity_config.id,
                    title = entity_config.title,
                    descriptionEntity=sourceInfo,
                    concepts = conceptList,
                    cover = entity_config.coverURL,
                    videoDuration = config_duration,
                    coverWidth = config_width,
                    coverHeight = config_height,
                    videoId = if( remixFeedId.isEmpty()) null else remixFeedId
                )
                // isPublishing is set back to false as soon as showPublishVideo returns.
                val publishState=owner._drafts
                publishState.value = publishState.value.copy(isPublishing = false)
            }
        }
    }
}
