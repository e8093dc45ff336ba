package app.coroutine

import app.config.ApiClientHolder
import app.config.HttpMethod2
import app.config.HttpRequest2
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.serializer
import videofeed.apimodels.FeedIdRequest
import kotlin.coroutines.Continuation

/**
 * VideoPageViewModel's play report (kind 2): the feed's id is posted to the server once per play_start; a failed
 * report is dropped (the play already counts locally).
 */
class ReportFeedPlayTask(
    private val feedId: String,
    private val viewModel: VideoPageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.reporterLazy.value as ApiClientHolder
        api.execute(HttpRequest2(Unit.serializer(), HttpMethod2.POST, "/api/app/v1/feed/play/report", body = FeedIdRequest(feedId)))
    }
}
