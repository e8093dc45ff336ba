/*
 * Runs one of many small view-model tasks as a two-argument suspend function object, with the
 * branch number picking the task. Each task casts param and input to the types its branch expects,
 * so the branch number and the objects supplied must match. invoke builds a fresh runner through
 * create and runs invokeSuspend once with a Unit result. Most branches return Unit, but the
 * single-job branch returns a Boolean and the two gallery branches return a result object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.concept3

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.coroutine.JobHolder
import app.coroutine.SuspendWorker
import app.pelvalia.VideoItem
import app.home.LoadMoreViewModel
import app.home.ObserveConceptsSuspend
import app.concept5.ProfileViewModel
import descriptioneditor.ui.UploadViewModel
import descriptioneditor.ui.VideoMeta
import follow.FollowUserViewModel
import follow.HorizontalUserListUiState
import imagesave.ImageSavePermissionDenied
import imagesave.ImageSaveError
import app.likelist.LikeListCollectorCoroutine
import app.likelist.LikeListViewModel
import app.selroza.service.SelroZaServiceImpl
import download.DownloadFailure
import download.PermissionDenied
import app.paging.PagingHolder
import app.paging.PagingState
import app.platform.PlatformHelper
import app.privacy.PrivacyAgreementManager
import app.search.Submit
import app.search.SearchPageUiState
import app.theme.TextStateViewModel
import ai.audit.DescriptionEntity
import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.sharedapi.toConceptSimple
import com.evbevio.sharedapi.ConceptSimple
import java.io.File
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

internal class CoroutineTaskRunner(
    @JvmField val `branch`: Int,
    @JvmField val `param`: Any?,
    completion: Continuation<Any?>?,
    @JvmField var input: Any? = null,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Branches 0, 8, 10, 15 and 16 take the first call argument as input, so a keyword, scope or
     * item list arrives at call time; every other branch keeps its constructed input and ignores
     * the argument.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (`branch`) {
            // 这些分支以调用参数作为 input
            0, 8, 10, 15, 16 -> CoroutineTaskRunner(`branch`, `param`, completion as Continuation<Any?>).also { it.input = value }
            else -> CoroutineTaskRunner(`branch`, `param`, completion as Continuation<Any?>, input)
        }

    /**
     * The new runner runs straight away, so whatever invokeSuspend returns, such as branch 8's
     * Boolean, goes back to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as CoroutineTaskRunner).invokeSuspend(Result.success<Any?>(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? { return when (`branch`) {
        0 -> {
            val keyword = input as String
            val viewModel = param as ConceptViewModel
            // The cursor is cleared and paging restarts at 1, so a new keyword never continues the
            // previous query's pages.
            viewModel.searchText = keyword
            viewModel.query = null
            viewModel.page = 1
            viewModel.startLoading(true)
            Unit
        }

        1 -> {
            (param as ConceptViewModel).events.tryEmit(input as String)
            Unit
        }

        2 -> {
            val viewModel = input as TextStateViewModel
            val list = param as List<ConceptSimple>

            // The dirty flag makes this a one-time fill: once it is set, later lists are ignored.
            if (!viewModel.dirty) {
                viewModel.dirty = true

                // 去重
                val seenIds = mutableSetOf<String>()
                val uniqueList = mutableListOf<ConceptSimple>()

                // Keeps the first occurrence of each conceptId in list order; ids [a, b, a, c, d,
                // e, f] give [a, b, c, d, e] after take(5).
                list.forEach { concept ->
                    if (seenIds.add(concept.conceptId)) {
                        // add 返回 true 表示原来不存在，false 表示已存在
                        uniqueList.add(concept)
                    }
                }

                val limited = uniqueList.take(5)
                viewModel.selectionFlow.value = limited
            }
            Unit
        }

        3 -> {
            (param as MutableState<Boolean>).value = false
            val presenter = (input as ProfileViewModel).presenter
            // The state is set to false first, and the refresh is launched on the presenter's
            // scope, so this branch does not wait for refreshRecommend(true).
            presenter.scope.launch { presenter.refreshRecommend(true) }
            Unit
        }

        4 -> {
            (input as SelroZaServiceImpl?)?.showConceptDetail((param as ConceptDetail).toConceptSimple())
            Unit
        }

        5 -> {
            val viewModel = input as UploadViewModel
            val value = (param as MutableState<DescriptionEntity>).value
            viewModel.draft.value = value
            Unit
        }

        6 -> {
            val viewModel = input as UploadViewModel
            var bitmap = param as Bitmap

            // 防止 Bitmap 宽高为 0 导致缩放失败
            if (bitmap.width > 0 && bitmap.height > 0) {
                val targetWidth = 128
                if (bitmap.width != targetWidth) {
                    val ratio = targetWidth.toFloat() / bitmap.width
                    val targetHeight = (bitmap.height * ratio).toInt().coerceAtLeast(1)

                    bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
                }
            }

            val current = viewModel.getVideoMeta()
            // An existing meta keeps its other fields but loses coverUrl; with none, a VideoMeta
            // of three zeros, the cover and null is made.
            val updated = current?.copy(cover = bitmap, coverUrl = null) ?: VideoMeta(0, 0, 0, bitmap, null)
            viewModel.setVideoMeta(updated)

            (viewModel.isUploading as MutableState<Boolean>).value = true

            // Copied to a val because bitmap is a var, and the launched block needs a fixed value.
            // SuspendWorker 15 saves and uploads the cover, then clears isUploading.
            val cover = bitmap
            viewModel.viewModelScope.launch(block = SuspendWorker(cover, viewModel, null, 15) as suspend CoroutineScope.() -> Unit)
            Unit
        }

        7 -> {
            val configuration = input as Configuration
            (param as MutableState<Boolean>).value =
                    configuration.screenWidthDp > configuration.screenHeightDp
            Unit
        }

        8 -> {
            val scope = input as CoroutineScope
            val holder = param as JobHolder
            // The slot is emptied first, and the old job is cancelled and awaited inside the new
            // job, so the previous holder.execute() has finished before the new one starts.
            val previous: Job? = holder.activeCall.getAndSet(null)
            val activeCall = holder.activeCall
            val job = scope.launch {
                previous?.cancelAndJoin()
                holder.execute()
            }
            // 仅当没有其他任务占用时登记新任务
            while (true) {
                // Returns true when the new job took the empty slot and false when another job
                // holds it; the loop repeats only if the slot went back to null between the two
                // checks.
                if (activeCall.compareAndSet(null, job)) return true
                if (activeCall.get() != null) return false
            }
            Unit
        }

        9 -> {
            // Until the agreement is accepted, only the state is set and input is not used.
            if (!PrivacyAgreementManager.agreedState.value) {
                (param as MutableState<Boolean>).value = true
            } else {
                w1.u_2.a(input as w1.u_2)
            }
            Unit
        }

        10 -> {
            val items = input as List<VideoItem>
            val holder = param as PagingHolder
            val state = holder.state
            val old = state.items
            // Same means the old items are an id-for-id prefix of the new list: old [a, b] matches
            // new [a, b, c] but not [a] or [b, a, c]. An empty old list always counts as same.
            val same =
                    when {
                        old.isEmpty() -> true
                        items.size < old.size -> false
                        else -> old.indices.all { i -> items[i].id == old[i].id }
                    }

            // The anchor is kept only for a same list, clamped to the new last index, so index 5
            // with three items gives 2. Otherwise, or with no items, it is 0, and the third
            // argument is true whenever the lists differ.
            val safeAnchor = if (same && items.isNotEmpty()) state.index.coerceAtMost(items.lastIndex) else 0

            holder.uiState.value = PagingState(items, safeAnchor, same.not())
            Unit
        }

        11 -> {
            try {
                // Returns the save result, PermissionDenied for a SecurityException, or
                // DownloadFailure with the exception message or a fixed text.
                PlatformHelper.saveVideoToGallery(input as PlatformHelper, param as File)
            } catch (e: SecurityException) {
                PermissionDenied
            } catch (e: Exception) {
                DownloadFailure(e.message ?: "保存失败")
            }
        }

        12 -> {
            val viewModel = input as FollowUserViewModel
            val keyword = param as String
            val uiState = viewModel._uiState

            // 去除首尾空白及所有空格
            val cleanedKeyword = keyword.trim().replace(" ", "")

            // 防重复逻辑：仅当关键词变化或当前无数据时才触发
            if (cleanedKeyword != viewModel.lastKeyword || uiState.value.items.isEmpty()) {
                // lastKeyword is updated before the search runs, so a repeat of the same keyword
                // is skipped even while that search is pending, unless the list is empty.
                viewModel.lastKeyword = cleanedKeyword

                // The current items are carried over into the new state rather than cleared.
                uiState.value = HorizontalUserListUiState(uiState.value.items, true, null)

                // 使用绑定生命周期的 viewModelScope
                viewModel.viewModelScope.launch {
                    viewModel.searchUsers(cleanedKeyword)
                }
            }
            Unit
        }

        13 -> {
            val onAction = input as (Any?) -> Unit
            onAction(Submit((param as SearchPageUiState).query))
            Unit
        }

        14 -> {
            val helper = input as PlatformHelper
            val imageUrl = param as String
            try {
                // 下载图片
                val bitmap = try {
                    // Both timeouts are 15000 ms. Any failure to open or read the stream, or data
                    // BitmapFactory cannot decode, gives null and returns ImageSaveError before
                    // any save is tried.
                    val url = URL(imageUrl)
                    url.openConnection().apply {
                        connectTimeout = 15000
                        readTimeout = 15000
                        connect()
                    }.getInputStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: Exception) {
                    null
                }

                if (bitmap == null) {
                    return ImageSaveError("图片下载失败")
                }

                // 保存到相册
                val saveResult = try {
                    helper.saveBitmapToGallery(bitmap)
                } catch (e: SecurityException) {
                    ImageSavePermissionDenied
                } catch (e: Exception) {
                    ImageSaveError(e.message ?: "保存失败")
                }

                // Recycled whether the save succeeded or threw, since both save failures are
                // caught above; the bitmap must not be used after this.
                bitmap.recycle()
                saveResult
            } catch (e: Exception) {
                ImageSaveError(e.message ?: "下载失败")
            }
        }

        15 -> {
            val scope = input as CoroutineScope
            val viewModel = param as LikeListViewModel

            scope.launch(block = LikeListCollectorCoroutine(viewModel, 0))
            scope.launch(block = LikeListCollectorCoroutine(viewModel, 1))
            scope.launch(block = LikeListCollectorCoroutine(viewModel, 2))
            Unit
        }

        else -> {
            val scope = input as CoroutineScope
            val viewModel = param as LoadMoreViewModel

            // This else branch handles every branch number above 15. Observers 0 to 2 are children
            // of the passed scope, while observer 5 is launched in viewModelScope instead.
            scope.launch { ObserveConceptsSuspend(0, viewModel) }
            scope.launch { ObserveConceptsSuspend(1, viewModel) }
            scope.launch { ObserveConceptsSuspend(2, viewModel) }
            Log.d("MyConceptsListVM", "🔄 [MyConceptsListVM] 触发静默刷新")
            viewModel.viewModelScope.launch { ObserveConceptsSuspend(5, viewModel) }
            Unit
        }
    }
}}
