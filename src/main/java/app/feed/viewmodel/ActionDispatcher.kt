/*
 * Routes one callback argument to a view-model action chosen by the selector fixed at
 * construction. The receiver and the argument are cast inside each branch, so a selector paired
 * with the wrong receiver or argument type throws ClassCastException only when invoked. Selector 0
 * forwards a follow-list event, 1 reduces a search action into the holder's uiState, and 2 opens
 * playback of a liked feed at its list index. Selector 3 opens a concept's detail, and any other
 * value opens its create-info screen, both through a service fetched from a lazily created Koin
 * scope.
 */
package app.feed.viewmodel

import app.ui.LoadFeedSuspend
import android.util.Log
import androidx.fragment.app.d0_2
import com.evbevio.sharedapi.ConceptSimple
import com.evbevio.sharedapi.FeedDetail
import analytics.LikeListPager
import analytics.LikeListRequest
import app.search.QueryChanged
import app.search.Submit
import app.search.ViewAction
import app.search.ViewActionLevel
import app.search.ViewActionNone
import app.search.ViewStateHolder
import app.likelist.LikeListSupplier
import app.likelist.LikeListUiState
import app.likelist.LikeListViewModel
import app.home.LoadMoreViewModel
import app.likelist.LikeListItem
import app.selroza.service.SelroZaServiceImpl
import app.ui.event.UiEventSender
import org.koin.core.scope.Scope

class ActionDispatcher(
    private val selector : Int,
    private val receiver : Any
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (selector) {
            0 -> {
                return (receiver as FollowListViewModel).onEvent(p0 as FollowListEvent)
            }
            1 -> {
                val action = p0 as ViewAction
                val f = receiver as ViewStateHolder
                val uiState = f.uiState
                // Each branch replaces uiState.value with a modified copy, so observers see a new
                // state object per change; QueryChanged stores the text untrimmed.
                when (action) {
                    is QueryChanged -> uiState.value = uiState.value.copy(query = action.query)
                    is Submit -> {
                        // Blank queries are not submitted
                        val query = action.query.trim()
                        // A submit sets both query and submittedQuery to the trimmed text and
                        // hides suggestions, so "  cat " becomes "cat".
                        if (!query.isBlank()) {
                            uiState.value = uiState.value.copy(
                                query = query,
                                showSuggestions = false,
                                submittedQuery = query
                            )
                        }
                    }
                    is ViewActionLevel -> uiState.value = uiState.value.copy(level = action.level)
                    // ViewActionNone is matched as a single object and leaves state unchanged; any
                    // other action type throws.
                    ViewActionNone -> {}
                    else -> throw d0_2(0)
                }
            }
            2 -> {
                val feedId = p0 as String
                val feedsViewModel = receiver as LikeListViewModel

                val state : LikeListUiState = feedsViewModel.uiState.value
                // Returns the position of the first item whose id equals feedId, so with items [a,
                // b, c] and feedId "b" the index is 1, and a duplicate id resolves to its first
                // occurrence.
                val index = (state.items as List<LikeListItem>).indexOfFirst { it.id == feedId }

                // An unknown id only logs, and no request is sent.
                if (index < 0) {
                    Log.d("LikeListVM", "⚠️ [LikeListVM] 未找到 feedId=$feedId")
                } else {
                    Log.d("LikeListVM", "🎬 [LikeListVM] 打开视频播放 - feedId=$feedId, index=$index")

                    // Takes a list copy of the comment source's feeds, or an empty list when there
                    // is no source.
                    val commentSource =
                        feedsViewModel.commentSource?.let { source ->
                            source.feeds.toList()
                        } ?: emptyList()

                    ((feedsViewModel.`repository$delegate` as Lazy<*>).value as UiEventSender).send(
                        LikeListRequest(
                            initialIndex = index,
                            source = "LikeList",
                            pager = LikeListPager(
                                commentSource,
                                LikeListSupplier(feedsViewModel, 0) as () -> List<FeedDetail>,
                                feedsViewModel.uiState.value.hasMore,
                                LikeListSupplier(feedsViewModel, 1) as () -> Boolean,
                                if (feedsViewModel.uiState.value.hasMore) {
                                    // A load-more action is passed only while hasMore is true, and
                                    // hasMore is read again from uiState rather than from the
                                    // state captured above.
                                    LoadFeedSuspend(feedsViewModel, null, 5)
                                } else {
                                    null
                                }
                            )
                        )
                    )
                }
            }

            3 -> {
                val conceptId = p0 as String
                val f = receiver as LoadMoreViewModel
                val items = f.stateFlow.value.items
                // Looks the concept up in the current items and returns without logging or
                // navigating if the id is absent.
                val item = items.find { it.id == conceptId } ?: return
                // The detail's fields are passed field-for-field into a new ConceptSimple for the
                // detail screen.
                val detail = item.detail
                Log.d("MyConceptsListVM", "🎬 [MyConceptsListVM] 打开词条详情 - conceptId=$conceptId")
                ((f.lazyScope as Lazy<*>).value as Scope).get<SelroZaServiceImpl>().showConceptDetail(
                    ConceptSimple(
                        conceptId = detail.conceptId,
                        creatorId = detail.creatorId,
                        editorId = detail.editorId,
                        name = detail.name,
                        type = detail.type,
                        avatar = detail.avatar,
                        label = detail.label,
                        status = detail.status,
                        isDeleted = detail.isDeleted
                    )
                )
            }
            else -> {
                // Unlike selector 3, this path does not look the id up in the list before calling
                // showCreateInfo.
                val conceptId = p0 as String
                val f = receiver as LoadMoreViewModel
                Log.d("MyConceptsListVM", "✏️ [MyConceptsListVM] 完善次元 - conceptId=$conceptId")
                ((f.lazyScope as Lazy<*>).value as Scope).get<SelroZaServiceImpl>().showCreateInfo(conceptId)
            }
        }
    }
}
