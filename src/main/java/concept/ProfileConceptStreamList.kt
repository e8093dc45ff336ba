/*
 * One page of a profile's concept stream: the items, a cursor and page number for the next
 * request, and whether more pages exist. Equality and hashing compare all four fields, with the
 * list compared element by element.
 */
package concept

class ProfileConceptStreamList(
    val nextPageNo: Int,
    val cursor: String,
    val list: List<Any?>,
    val hasMore: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileConceptStreamList) return false

        if (cursor != other.cursor) return false
        if (hasMore != other.hasMore) return false
        if (nextPageNo != other.nextPageNo) return false
        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cursor.hashCode()
        result = 31 * result + hasMore.hashCode()
        // nextPageNo is an Int, so it enters the hash directly without calling hashCode.
        result = 31 * result + nextPageNo
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProfileConceptStreamList(cursor=$cursor, hasMore=$hasMore, nextPageNo=$nextPageNo, list=$list)"
    }
}
