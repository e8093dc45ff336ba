/*
 * Loads one page of the contributor ranking over the network and merges it into the
 * MainViewModel's uiState. It runs as a suspend lambda on a CoroutineScope: invoke passes the
 * page, cursor and refresh flag given at construction to the MainViewModel extension, which sends
 * the request, updates the view model's keyword and page, and then writes uiState once. The other
 * helpers wrap x_2 results or failures and move a d0_2 to a page.
 */
@file:Suppress("UNCHECKED_CAST")

package app.contributor

import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.config.NetworkService
import apimodels.ConceptContributionRankData
import g0.d0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import l4.c_2
import l4.j0_2
import l4.o0_2
import l4.x_2

/**
 * 贡献值榜单加载器，处理分页加载和刷新
 */
internal class ContributorRankLoader(
    private val viewModel: MainViewModel? = null,
    private val page: Int = 1,
    private val cursor: String = "",
    private val isRefresh: Boolean = false,
    @Suppress("UNUSED_PARAMETER") completion: Any? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * As MainViewModel launches it: loads [page] from [cursor] for [viewModel].
     */
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel!!.invoke(page, cursor, isRefresh)
    }

    /**
     * 分页加载器，处理首次加载和刷新
     */
    internal suspend operator fun MainViewModel.invoke(page: Int, cursor: String, isRefresh: Boolean) {
        // Both pageNo and cursor are sent; keyword (the cursor) and page below are taken from this
        // response.
        val response = (`lazyStore$delegate` as Lazy<NetworkService>).value.execute(
            HttpRequest2(
                ConceptContributionRankData.serializer(),
                HttpMethod2.GET,
                "/api/app/v1/concept/contribution/rank/list",
                mapOf(
                    "conceptId" to userId,
                    "pageNo" to page.toString(),
                    "pageSize" to pageSize.toString(),
                    "cursor" to cursor
                )
            )
        )
        // The state is read only after the request returns, so the merge below builds on the items
        // current at that moment.
        val currentState = uiState.value
        when (response) {
            is ApiSuccess -> {
                val pageData = response.data
                // A success with no data ends loading and stops paging; a refresh clears the list
                // and podium, while a load-more keeps what is shown.
                if (pageData == null) {
                    // 后端返回空
                    uiState.value = currentState.copy(
                        isLoading = false,
                        isRefreshing = false,
                        isLoadingMore = false,
                        items = if (isRefresh) emptyList() else currentState.items,
                        topThree = if (isRefresh) TopThreeContributors(null, null, null) else currentState.topThree,
                        hasMore = false
                    )
                    return
                }

                // The ranks below still use the page argument, not the this.page written here.
                keyword = pageData.cursor
                // A non-positive nextPageNo falls back to page + 1, so page 2 with nextPageNo 0 gives
                // 3.
                this.page = pageData.nextPageNo.takeIf { it > 0 } ?: (page + 1)

                // Ranks continue across pages: with pageSize 20, page 3 gives offset 40 and ranks
                // 41 to 60.
                val offset = if (page == 1) 0 else (page - 1) * pageSize
                val newItems = pageData.list.mapIndexed { index, item ->
                    val rank = offset + index + 1
                    ContributorRankItem(
                        id = "${item.userId}_${rank}",
                        userId = item.userId,
                        nickname = item.nickname,
                        avatar = item.avatar,
                        contributionValue = item.contributionValue,
                        rank = rank
                    )
                }

                // Only page 1 fills the podium, with null in any slot the page cannot fill; later
                // pages keep the current podium.
                val topThree = if (page == 1) {
                    TopThreeContributors(
                        first = newItems.getOrNull(0),
                        second = newItems.getOrNull(1),
                        third = newItems.getOrNull(2)
                    )
                } else {
                    currentState.topThree
                }

                // Page 1 items already on the podium are left out, so its list starts at rank 4;
                // with fewer than 3 items the list is empty.
                val rankItems = if (page == 1) newItems.drop(3) else newItems

                // The whole state is rebuilt, which clears any earlier errorMessage; a refresh
                // replaces the items and other loads append.
                uiState.value = ContributorRankingUiState(
                    isLoading = false,
                    isRefreshing = false,
                    isLoadingMore = false,
                    items = if (isRefresh) rankItems else currentState.items + rankItems,
                    topThree = topThree,
                    hasMore = pageData.hasMore,
                    errorMessage = null
                )
            }

            is FailureResult -> {
                // Because this uses copy, hasMore keeps its previous value, and a blank message
                // falls back to a fixed text.
                uiState.value = currentState.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isLoadingMore = false,
                    errorMessage = response.message.ifBlank { "加载失败" },
                    items = if (isRefresh) emptyList() else currentState.items,
                    topThree = if (isRefresh) TopThreeContributors(null, null, null) else currentState.topThree
                )
            }
        }
    }

    /**
     * Reads the state, turning a failure into an error state with the version.
     */
    internal suspend fun <T> loadState(
        event: x_2<T>,
        code: Int,
        isRefresh: Boolean,
    ): Pair<o0_2<T>, Boolean> {
        // Any Throwable from x_2.g becomes a j0_2, whose second value is event.h().a() on refresh
        // and code otherwise.
        val state: o0_2<T> = try {
            x_2.g(event, isRefresh)
        } catch (e: Throwable) {
            j0_2(e, if (isRefresh) event.h().a() else code)
        }
        return state to isRefresh
    }

    internal suspend fun <T> loadPageFailure(
        event: x_2<T>,
        code: Int,
        isRefresh: Boolean,
    ): c_2<T> {
        // The hash is 0 when event.i() is null; the page value is chosen the same way as in
        // loadState.
        val serverCode = event.i()
        val serverPage = if (isRefresh) event.h().a() else code
        return c_2(serverCode, serverCode?.hashCode() ?: 0, serverPage)
    }

    /**
     * Moves to the given page when it differs from the current one.
     */
    internal suspend operator fun d0_2.invoke(page: Int, animate: Boolean, scope: CoroutineScope) {
        // An animated move is launched in scope and not awaited, while a move without animation
        // calls d0_2.t directly.
        if (m() > 0) {
            val currentPage = d.a()
            if (page != currentPage) {
                if (animate) {
                    scope.launch { this@invoke.animateScrollToPage(page) }
                } else {
                    d0_2.t(this, page)
                }
            }
        }
    }

}
