/*
 * Runs one of three concept moves for the feed in a FeedViewModel and reports the result with a
 * toast. The selector k picks the service call and then, separately, the matching success message,
 * so both branches must stay in step. On success the feed id also goes to Analytics; on failure
 * the error message, or a generic fallback, is shown.
 */
package app.coroutine

import analytics.Analytics
import android.widget.Toast
import app.selroza.service.SelroZaServiceImpl

suspend fun DimensionMoveJob(k: Int, selroZaService: SelroZaServiceImpl, viewModel: FeedViewModel, conceptId: String) {
    val feedId = viewModel.targetId
    // k of 0 and 1 map to their named calls; every other value, negatives included, falls through
    // to removeConceptFromMaster.
    val result= if(k==0){
        selroZaService.removeConceptToMaster(feedId, conceptId)
    }else if(k==1){
        selroZaService.removeConceptFromFeed(feedId, conceptId)
    }else{
        selroZaService.removeConceptFromMaster(feedId, conceptId)
    }
    // Reads the Result from the branch above, so a new k value needs a case in both chains.
    if(k==0){
        result
            .onSuccess {
                Toast.makeText(viewModel.getContext2(), "已移入主次元", Toast.LENGTH_SHORT).show()
                Analytics.track(feedId)
            }
            .onFailure { error ->
                Toast.makeText(viewModel.getContext2(), error.message ?: "操作失败", Toast.LENGTH_SHORT).show()
            }
    }else if(k==1){
        result
            .onSuccess {
                Toast.makeText(viewModel.getContext2(), "已移出次元", Toast.LENGTH_SHORT).show()
                Analytics.track(feedId)
            }
            .onFailure { error ->
                Toast.makeText(viewModel.getContext2(), error.message ?: "操作失败", Toast.LENGTH_SHORT).show()
            }
    }else{
        result
            .onSuccess {
                Toast.makeText(viewModel.getContext2(), "已移出主次元", Toast.LENGTH_SHORT).show()
                Analytics.track(feedId)
            }
            .onFailure { error ->
                Toast.makeText(viewModel.getContext2(), error.message ?: "操作失败", Toast.LENGTH_SHORT).show()
            }
    }
}
