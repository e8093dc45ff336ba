package app.factory

import apimodels.RecommendConceptData
import app.concept5.FollowedConceptItem
import app.concept5.FollowedConceptPage

/** Maps API models onto the app's list models. */
object ConceptMappers {
    /** A page of recommended concepts as list items; a missing cursor becomes "". */
    internal fun toConceptSearchResult(data: RecommendConceptData): FollowedConceptPage =
        FollowedConceptPage(
            ArrayList(data.list.map { FollowedConceptItem(it.conceptId, it.name, it.avatar) }),
            data.hasMore,
            data.nextPageNo,
            data.cursor ?: "",
        )
}
