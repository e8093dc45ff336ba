package profile.apimodels

import com.evbevio.sharedapi.FeedDetail
import kotlinx.serialization.Serializable

/** A user's feeds page, as MyFeedsData. */
@Serializable
data class UserFeedsData(
    val list: List<FeedDetail>,
    val cursor:String,
    val hasMore:Boolean,
    val nextPageNo:Int
)
