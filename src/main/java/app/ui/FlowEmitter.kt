/*
 * Routes each emitted flow value to one of many unrelated handlers, chosen by kind and acting on
 * target. Both value and target are cast to whatever that kind expects. Handlers track UI
 * interactions, start or stop message polling, update MutableStateFlow or MutableState values, and
 * reset draft caches on user change. Others prune or refresh feed lists from feed events, trigger
 * paging refreshes on login, and forward values into a producer channel. One kind keeps only the
 * first value and aborts collection. Any kind outside 0 to 19 passes the value to a
 * SolarActionEventCollector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.content.Context
import android.os.Build
import android.view.View
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import account.AccountViewModel
import account.LoggedInState
import app.analytics2.SolarActionEventCollector
import app.analytics2.SolarAnalytics
import app.concept.editor.LoreCoroutineBlock
import app.concept2.ConceptViewModel
import app.concept2.FeedSource
import app.concept2.SelroZaDetailFeedViewModel
import app.concept5.ProfileViewModel
import app.concept5.RecommendListUiState
import app.drafts2.DraftsViewModel
import app.draft.DraftDataCache
import app.draft.DraftsUiState
import app.event.LoginState
import app.events2.UnreadCountIncreased
import app.feed.AnalyticsViewModel
import app.feed2.NoticeViewModel
import app.feed5.PagedDataSource
import app.feed.ui.FeedTaskCoroutine
import app.messages.MessageRepository
import app.profile2.ProfileEditViewModel
import app.profile2.ProfileField
import app.startup.ForceUpdateChecker
import analytics.FeedDeleted
import analytics.FeedEvent
import analytics.FeedMovedInNotification
import analytics.FeedMovedOutNotification
import analytics.FeedMovedOutOfTheaterNotification
import analytics.FeedPublished
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.launch
import scroll.ScrollHolder
import ui.action.ReportTask
import stylus.StylusInputHost

// One class holds several unrelated collectors; kind selects which body runs.
class FlowEmitter(
    val kind: Int,
    val target: Any,
) : FlowCollector<Any?> {

    /**
     * Each emission is handled by one branch. A target or value of the wrong type for the kind
     * throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Keeps the list equal to the interactions still in progress. Enter, Focus and
                // Press add an entry, and Exit, Unfocus, Release and Cancel remove the start event
                // they refer to. Any other interaction type leaves the list unchanged.
                val event = value as Interaction
                val list = target as SnapshotStateList<Interaction>
                when (event) {
                    is HoverInteraction.Enter -> list.add(event)
                    is HoverInteraction.Exit -> list.remove(event.enter)
                    is FocusInteraction.Focus -> list.add(event)
                    is FocusInteraction.Unfocus -> list.remove(event.focus)
                    is PressInteraction.Press -> list.add(event)
                    is PressInteraction.Release -> list.remove(event.press)
                    is PressInteraction.Cancel -> list.remove(event.press)
                }
            }

            1 -> {
                val status = value as LoginState
                val repository = target as MessageRepository
                // Polling starts only if the user is logged in and polling is enabled. Otherwise
                // the running job is cancelled and the field cleared to null.
                if (status.isLoggedIn && repository.pollingEnabled) {
                    repository.startPolling()
                } else {
                    repository.currentJob?.cancel()
                    repository.currentJob = null
                }
            }

            2 -> {
                val size = value as Long?
                val flow = target as MutableStateFlow<Long>
                // A null size is stored as 0. For example, null gives 0L and 512 gives 512L.
                flow.value = size ?: 0L
            }

            3 -> {
                val state = value as LoginState
                val viewModel = target as AnalyticsViewModel
                viewModel.loginStateChanged(state)
            }

            4 -> {
                val field = value as ProfileField
                val viewModel = target as ProfileEditViewModel
                viewModel.saveField(field)
            }

            5 -> {
                val text = value as String
                val state = target as androidx.compose.runtime.MutableState<String>
                state.value = text
            }

            6 -> {
                val update = value as UnreadCountIncreased
                val viewModel = target as NoticeViewModel
                // The coroutine is launched only while hasMore is true. Otherwise the unread
                // update is dropped.
                if (viewModel.hasMore) {
                    viewModel.viewModelScope.launch(
                        block = FeedTaskCoroutine(viewModel, update, null, 8) as suspend CoroutineScope.() -> Unit,
                    )
                }
            }

            7 -> {
                // The emitted value is ignored, so every emission triggers a force-update check.
                val checker = target as ForceUpdateChecker
                checker.checkForceUpdate()
            }

            8 -> {
                val word = value as String
                val task = target as ReportTask
                task.keywordState.value = word
            }

            9 -> {
                val accountKey = value as Pair<String, Boolean>
                val userId = accountKey.first
                val loggedIn = accountKey.second
                val cache = target as DraftDataCache
                val oldUserId = cache.userId
                // The cache is cleared when the user differs from the known one. For example, old "a"
                // and new "b" clears it; old null (after a logout) and new "b" drops only the memory
                // cache, as clearCache removes stored data only for a known user.
                if (oldUserId != userId) {
                    android.util.Log.d(
                        "DraftDataCache",
                        "用户切换，清除旧用户缓存 - 旧用户: $oldUserId, 新用户: $userId",
                    )
                    cache.clearCache()
                }
                // Logging out sets userId to null, so the next login's user differs from it and
                // starts from an empty memory cache.
                cache.userId = if (loggedIn) userId else null
                // Local data is loaded only on login. After a logout the cache stays empty until
                // the next logged-in emission.
                if (loggedIn) {
                    cache.loadLocalCache()
                }
            }

            10 -> {
                val viewModel = target as AccountViewModel
                // The account is refreshed only when the current state is not LoggedInState.
                // Emissions while logged in do nothing.
                val loginState = viewModel.stateHolder.currentState()
                if (loginState !is LoggedInState) {
                    viewModel.refreshAccount(true)
                }
            }

            11 -> {
                val feedMovedInNotification = value as FeedEvent
                val viewModel = target as SelroZaDetailFeedViewModel
                val conceptId = viewModel.conceptId
                // Each event branch scans this feed list with any, so a feed id absent from the
                // list causes no change.
                val startFeedId = viewModel.feeds
                val feedType = viewModel.feedType

                when (feedMovedInNotification) {
                    is FeedMovedInNotification -> {
                        // A moved-in event removes the feed only from a Theater list of the same
                        // concept, while moved-out events below act only on Master lists.
                        if (feedMovedInNotification.conceptId == conceptId && feedType == FeedSource.Theater) {
                            val feedId = feedMovedInNotification.feedId
                            val contains = startFeedId.any { it.feedId == feedId }
                            if (contains) {
                                android.util.Log.d(
                                    "SelroZaDetailFeedVM",
                                    "📢 SelroZaDetailFeedVM[${feedType.name}]: 收到移入主次元通知，移除 feedId=$feedId",
                                )
                                viewModel.removeFeed(feedId)
                            }
                        }
                    }

                    is FeedMovedOutNotification -> {
                        if (feedMovedInNotification.conceptId == conceptId && feedType == FeedSource.Master) {
                            val feedId = feedMovedInNotification.feedId
                            val contains = startFeedId.any { it.feedId == feedId }
                            if (contains) {
                                android.util.Log.d(
                                    "SelroZaDetailFeedVM",
                                    "📢 SelroZaDetailFeedVM[${feedType.name}]: 收到移出主次元通知，移除 feedId=$feedId",
                                )
                                viewModel.removeFeed(feedId)
                            }
                        }
                    }

                    is FeedMovedOutOfTheaterNotification -> {
                        // Leaving the theater removes the feed for the matching concept whatever
                        // the list's feed type.
                        if (feedMovedInNotification.conceptId == conceptId) {
                            val feedId = feedMovedInNotification.feedId
                            val contains = startFeedId.any { it.feedId == feedId }
                            if (contains) {
                                android.util.Log.d(
                                    "SelroZaDetailFeedVM",
                                    "📢 SelroZaDetailFeedVM[${feedType.name}]: 收到移出次元通知，移除 feedId=$feedId",
                                )
                                viewModel.removeFeed(feedId)
                            }
                        }
                    }

                    is FeedDeleted -> {
                        // Deletion ignores the concept, so a deleted feed is removed from any list
                        // that holds it.
                        val feedId = feedMovedInNotification.feedId
                        val contains = startFeedId.any { it.feedId == feedId }
                        if (contains) {
                            android.util.Log.d(
                                "SelroZaDetailFeedVM",
                                "📢 SelroZaDetailFeedVM[${feedType.name}]: 收到删除通知，移除 feedId=$feedId",
                            )
                            viewModel.removeFeed(feedId)
                        }
                    }

                    is FeedPublished -> {
                        val feedId = feedMovedInNotification.feedId
                        val contains = startFeedId.any { it.feedId == feedId }
                        if (contains) {
                            android.util.Log.d(
                                "SelroZaDetailFeedVM",
                                "📢 SelroZaDetailFeedVM[${feedType.name}]: 收到发布通知，刷新单个 feed 详情 feedId=$feedId",
                            )
                            // A published feed is not removed but refreshed, by launching a
                            // coroutine in the view model's scope for that one id.
                            viewModel.viewModelScope.launch(
                                block = LoreCoroutineBlock(feedId, viewModel, null, 25),
                            )
                        }
                    }
                }
            }

            12 -> {
                val isBlocked = value as Boolean
                val state = (target as ConceptViewModel).state
                // Copying keeps every other field of the state and replaces only isBlocked.
                state.value = state.value.copy(isBlocked = isBlocked)
            }

            13 -> {
                val items = value as List<Any?>
                android.util.Log.d("DraftsVM", "收到 DraftManager 更新 - items.count=${items.size}")
                val stateFlow = (target as DraftsViewModel).mutableUiState as MutableStateFlow<DraftsUiState>
                val oldCount = stateFlow.value.items.size
                // The size check short-circuits the list comparison. For example, 3 old and 4 new
                // items update at once, while 3 equal items leave the state untouched.
                val shouldUpdate = items.size != oldCount || items != stateFlow.value.items
                if (shouldUpdate) {
                    android.util.Log.d("DraftsVM", "触发 UI 更新 - $oldCount -> ${items.size}")
                    stateFlow.value = stateFlow.value.copy(items = items)
                }
            }

            14 -> {
                val item = value
                val channel = (target as ProducerScope<Any?>).channel
                // A null value is replaced by the NULL marker, so this channel never receives a
                // plain null.
                val channelItem = item ?: NULL
                channel.send(channelItem)
            }

            15 -> {
                val item = value
                (target as Ref.ObjectRef<Any?>).element = item
                // Stores the value and then stops collection right away, so only the first emitted
                // value is kept. The exception carries this collector as its owner.
                throw AbortFlowException(this)
            }

            16 -> {
                // Accepts any Number, which is converted to Float before it is applied to the
                // scroll state.
                val progress = (value as Number).toFloat()
                (target as ScrollHolder).state.applyValue(progress)
            }

            17 -> {
                val data = value as List<Any>
                val viewModel = target as ProfileViewModel
                val state = viewModel.stateFlow
                // Each emission replaces the whole recommend-list state with a new object that
                // wraps the received data.
                state.value = RecommendListUiState(data)
            }

            18 -> {
                val viewHolder = target as StylusInputHost
                // On SDK levels below 34 the emission does nothing. At 34 and above, stylus
                // handwriting starts on the host's view.
                if (Build.VERSION.SDK_INT >= 34) {
                    viewHolder.inputMethodManager().startStylusHandwriting(viewHolder.view as View)
                }
            }

            19 -> {
                val loggedIn = value as LoginState
                val dataSource = target as PagedDataSource<*, *>
                val isLoggedIn = loggedIn.isLoggedIn
                // Only a logged-in state triggers a refresh, and logout emissions are ignored.
                if (isLoggedIn) {
                    dataSource.logMessage("登录状态变化，触发刷新")
                    dataSource.loadPageData(true, 40)
                }
            }

            else -> SolarActionEventCollector(target as SolarAnalytics).emit(value)
        }
    }
}
