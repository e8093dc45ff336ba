/*
 * Carries one page of ConceptStreamDetail entries with the cursor, hasMore flag and nextPageNo for
 * fetching the next page.
 */
package profile.apimodels

import kotlinx.serialization.SerialName
import com.evbevio.sharedapi.ConceptStreamDetail
import kotlinx.serialization.Serializable

/**
 * This serial name, not the Kotlin package path, identifies the type in polymorphic output.
 */
@Serializable
@SerialName("com.evbevio.profile.apimodels.ConceptStreamListData")
data class ConceptStreamListData(
    val cursor: String,
    val hasMore: Boolean,
    val nextPageNo: Int,
    val list: List<ConceptStreamDetail>,
)
