package profile.apimodels

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The list needs a contextual serializer registered, or (de)serialization fails at runtime.
 */
@Serializable
data class UserFeedsData(
    val list: @Contextual List<Any>,
    val cursor:String,
    val hasMore:Boolean,
    val nextPageNo:Int
)
