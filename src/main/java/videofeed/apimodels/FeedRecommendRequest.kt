/*
 * Carries a paging request made of a scene string, a page number, a page size and an optional
 * cursor that defaults to null, with equality and hashing over all four fields.
 */
package videofeed.apimodels

import kotlinx.serialization.Serializable

@Serializable
class FeedRecommendRequest(
    val scene: String,
    val pageNo: Int,
    val pageSize: Int,
    val cursor: String? = null,

) {
    override fun toString(): String {
        return "FeedRecommendRequest(scene=$scene, pageNo=$pageNo, pageSize=$pageSize, cursor=$cursor)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedRecommendRequest) return false

        if (scene != other.scene) return false
        if (pageNo != other.pageNo) return false
        if (pageSize != other.pageSize) return false
        if (cursor != other.cursor) return false

        return true
    }

    /**
     * Worked case: with scene hash h, pageNo 1, pageSize 20 and a null cursor, the result is
     * ((h*31+1)*31+20)*31, with overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = scene.hashCode()
        result = 31 * result + pageNo
        result = 31 * result + pageSize
        result = 31 * result + (cursor?.hashCode() ?: 0)
        return result
    }

    companion object {
    }
}
