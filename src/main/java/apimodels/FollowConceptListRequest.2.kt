package apimodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowConceptListRequest(
    @SerialName("pageNo")
    val pageNo: Int? = null,
    @SerialName("pageSize")
    val pageSize: Int,
    @SerialName("cursor")
    val cursor: String? = null,
    @SerialName("followerId")
    val followerId: String
) {
    /**
     * The empty companion lets extension functions be attached to
     * FollowConceptListRequest.Companion.
     */
    companion object {}
}
