/*
 * Runs one feed action, chosen by the integer kind, when invoked as a zero-argument callback on a
 * FeedViewModel. Kind 11 is the entry point: it logs a share event and opens the share panel,
 * building a fresh ShareAction per panel item so that a tap re-enters invoke with another kind.
 * Several kinds launch coroutines in the view model's scope that hand off to DimensionMoveJob or
 * FeedActionCoroutine, while others set view model state directly. When a guard finds no service
 * or id, it shows a toast and returns without acting.
 */
package app.coroutine

import android.util.Log
import android.widget.Toast
import app.callbacks2.ZeroArgCallback
import app.draft.PublishServiceImpl
import app.holder.TaggedHolder
import app.share.ShareType
import app.coroutine.VideoShareToolProvider
import app.ui4.MessageUi
import analytics.Analytics
import ai.audit.DescriptionEntity
import ai.audit.MentionEntity
import api.ShareApi
import com.evbevio.sharedapi.toConceptSimple
import drafts.DraftHolder
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsService
import app.share3.ShareItemsSource
import share.SharePanelConfiguration
import share.ShareTool

/**
 * The opt-in covers kind 0, which reads Koin's scopeRegistry directly to fetch PublishServiceImpl
 * from the root scope.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class ShareAction(private val kind: Int, private val viewModel: FeedViewModel) : ZeroArgCallback {

    /**
     * Kinds 0 to 12 have their own branches, and any other kind only clears the busy flag.
     */
    override fun invoke() {
        when(kind){
            0->{
                val r = viewModel.relatedFeed
                // runCatching plus a safe cast turn both a failed lookup and an object of the
                // wrong type into null, which the next check reports.
                val publishService = runCatching {
                    (MessageUi.getKoin().scopeRegistry.rootScope.get(PublishServiceImpl::class, null, null) as? PublishServiceImpl)
                }.getOrNull()
                if (publishService == null) {
                    Toast.makeText(viewModel.getContext2(), "发布服务未初始化", Toast.LENGTH_SHORT).show()
                    return
                }
                // The avatar URL is passed as the cover of the publish screen, so a null or empty
                // value stops the edit before the screen opens.
                val coverUrl = viewModel.avatarUrl?.toString()
                if (coverUrl.isNullOrEmpty()) {
                    Toast.makeText(viewModel.getContext2(), "无法编辑：视频信息不完整", Toast.LENGTH_SHORT).show()
                    return
                }
                // Mentions are rebuilt from the related feed's atConcepts, with an empty name in
                // place of a null one; a null related feed gives an empty list.
                val description =  r?.atConcepts?.map { MentionEntity(it.conceptId, it.name ?: "", it.avatar, false, false) }
                val descriptionEntity = DescriptionEntity(viewModel.creatorName ?: "", description ?: emptyList(), emptyList())
                // The concepts are converted with toConceptSimple, and a missing related feed
                // yields no concepts rather than null.
                val conceptSimples = r?.concepts?.map {it.toConceptSimple() } ?: emptyList()
                publishService.showPublishVideo(
                    coverUrl,
                    viewModel.targetId,
                    null,
                    viewModel.nickname,
                    descriptionEntity,
                    conceptSimples,
                    viewModel.shareUrl?.toString(),
                    viewModel.width,
                    viewModel.height,
                    viewModel.duration,
                    null
                )
            }
            // Kinds 1, 8 and 9 share the same two guards and differ only in the k they pass to
            // DimensionMoveJob: 1, 2 and 0 respectively.
            1 -> {
                // viewModel.name serves as the concept id, and the return inside run exits invoke
                // itself, not just the lambda.
                val conceptId = viewModel.name ?: run {
                    Toast.makeText(viewModel.getContext2(), "无法获取词条信息", Toast.LENGTH_SHORT).show()
                    return
                }
                val selroZaService = viewModel.getFeedService() ?: run {
                    Toast.makeText(viewModel.getContext2(), "词条服务未初始化", Toast.LENGTH_SHORT).show()
                    return
                }
                // The move runs in viewModelScope, so it is cancelled when the view model is
                // cleared; its toasts come from DimensionMoveJob.
                viewModel.viewModelScope.launch {
                    DimensionMoveJob(1, selroZaService, viewModel, conceptId)
                }
            }
            // Kinds 2, 3, 6 and 12 pass FeedActionCoroutine the codes 1, 2, 0 and 4.
            2-> {
                viewModel.viewModelScope.launch {
                    FeedActionCoroutine(1, this@ShareAction.viewModel).invoke()
                }
            }
            3-> {
                viewModel.viewModelScope.launch {
                    FeedActionCoroutine(2, this@ShareAction.viewModel).invoke()
                }
            }
            4 -> {
                // Sets selected on the calling thread; no coroutine is started.
                viewModel.selected.value=true
            }
            5-> {
                viewModel.setBusy( true)
            }
            6-> {
                // The feed id is tracked before the coroutine launches, so it is recorded even if
                // the action later fails.
                Analytics.track(viewModel.targetId)
                viewModel.viewModelScope.launch {
                    FeedActionCoroutine(0, this@ShareAction.viewModel).invoke()
                }
            }
            7-> {
                // getFeedStore supplies the share service here and in kind 11, and reportShare
                // gets the fixed scene "feed".
                val shareService = viewModel.getFeedStore()
                if (shareService == null) {
                    Toast.makeText(viewModel.getContext2(), "分享服务未初始化", Toast.LENGTH_SHORT).show()
                    return
                }
                shareService.reportShare("feed", viewModel.targetId)
            }
            8-> {
                val conceptId = viewModel.name ?: run {
                    Toast.makeText(viewModel.getContext2(), "无法获取词条信息", Toast.LENGTH_SHORT).show()
                    return
                }
                val selroZaService = viewModel.getFeedService() ?: run {
                    Toast.makeText(viewModel.getContext2(), "词条服务未初始化", Toast.LENGTH_SHORT).show()
                    return
                }
                viewModel.viewModelScope.launch {
                    DimensionMoveJob(2, selroZaService, viewModel, conceptId)
                }
            }
            9-> {
                // 移入主次元
                val conceptId = viewModel.name ?: run {
                    Toast.makeText(viewModel.getContext2(), "无法获取词条信息", Toast.LENGTH_SHORT).show()
                    return
                }
                val selroZaService = viewModel.getFeedService() ?: run {
                    Toast.makeText(viewModel.getContext2(), "词条服务未初始化", Toast.LENGTH_SHORT).show()
                    return
                }
                viewModel.viewModelScope.launch {
                    DimensionMoveJob(0, selroZaService, viewModel, conceptId)
                }
            }

            10-> {
                // 二创处理
                if (!viewModel.isEditable) {
                    Toast.makeText(viewModel.getContext2(), "该视频不支持二创哟", Toast.LENGTH_SHORT).show()
                    return
                }
                val feedService = viewModel.reporter.value
                (feedService as DraftHolder).startRemix(viewModel.targetId)
            }
            11 -> {
                // 分享事件上报
                val cover = viewModel.cover
                val creatorId = viewModel.creatorId
                val analytics = viewModel.messageState.value as AnalyticsService
                
                // The event starts with feed_id only; request_id and experiment_id from
                // viewModel.media are added only when they are non-empty. A feed with requestId
                // "r1" and no experiment id therefore sends two keys.
                val eventParams = mutableMapOf<String, Any>("feed_id" to viewModel.targetId)
                val recTrace = viewModel.media
                val requestId = recTrace?.requestId
                if (!requestId.isNullOrEmpty()) {
                    eventParams["request_id"] = requestId
                }
                val experimentId = recTrace?.experimentId
                if (!experimentId.isNullOrEmpty()) {
                    eventParams["experiment_id"] = experimentId
                }
                
                // The event is sent before the share-service check, so it is tracked even when the
                // panel cannot open.
                analytics.trackEvent("zaoci.feed.card.share", eventParams)
                
                val shareService = viewModel.getFeedStore()
                if (shareService == null) {
                    Toast.makeText(viewModel.getContext2(), "分享服务未初始化", Toast.LENGTH_SHORT).show()
                    return
                }
                // The holder wraps a FEED share request for this target and becomes the panel's
                // data provider.
                val holder = TaggedHolder(ShareApi(ShareType.FEED, viewModel.targetId))
                val source = viewModel.source
                
                // 判断是否是作者自己的视频
                val isOwnVideo = viewModel.getUserName() == creatorId
                
                // 判断是否是词条 owner：视频的 concept_creator_id 与当前用户 ID 一致
                val isConceptOwner = viewModel.getUserName() == cover
                
                // 调试日志：输出分享面板使用的字段值
                Log.d(
                    "ShareDebug",
                    """
            |📊 SocialVM.tapShare() 分享面板参数:
            |   - targetId: ${viewModel.targetId}
            |   - scene: $source
            |   - isOwnVideo: $isOwnVideo (creatorId=$creatorId, currentUserId=${viewModel.getUserName()})
            |   - isConceptOwner: $isConceptOwner (conceptCreatorId=$cover, currentUserId=${viewModel.getUserName()})
            |   - masterConceptId: ${viewModel.name}
        """.trimMargin()
                )
                
                // Each panel action gets a fresh ShareAction, in the provider's order: edit, pin,
                // unpin, save, delete, not interested, report, then 移出主次元 (8), 移入主次元 (9)
                // and 移出次元 (1).
                val visibility: ShareItemsSource? =
                    VideoShareToolProvider(
                        isOwnVideo,
                        isConceptOwner,
                        source,
                        viewModel.pinned.value,
                        ShareAction(0,viewModel),
                        ShareAction(2,viewModel),
                        ShareAction(3,viewModel),
                        ShareAction(4,viewModel),
                        ShareAction(5,viewModel),

                        ShareAction(6,viewModel),
                        ShareAction(7,viewModel),
                        ShareAction(8,viewModel),
                        ShareAction(9,viewModel),
                        ShareAction(1,viewModel)
                    )
                
                // Remix re-enters this class with kind 10, so its editability check runs at tap
                // time, not when the panel opens.
                val onRemix: (() -> Unit)? = { ShareAction(10,viewModel).invoke() }
                // mapNotNull drops any tool whose item() returns null, so the panel may show fewer
                // than these four.
                val tools = listOf(ShareTool.Wechat, ShareTool.Moments, ShareTool.QQ, ShareTool.Weibo)
                // onShareSuccess is null, so no callback runs after a successful share from this
                // panel.
                shareService.showPanel(
                    SharePanelConfiguration(
                        shareItems = tools.mapNotNull { it.item() },
                        toolItemProvider = visibility,
                        dataProvider = holder,
                        onShareSuccess = null,
                        remix = onRemix
                    )
                )
            }
            // Code 4 is not among the panel actions built in kind 11, so this kind is only reached
            // by callers that build it directly.
            12 -> {
                viewModel.viewModelScope.launch {
                    FeedActionCoroutine(4, viewModel).invoke()
                }
            }
            else->{
                // Any unmatched kind, negatives included, clears the busy flag that kind 5 sets.
                viewModel.setBusy(false)
            }
        }



    }

}
