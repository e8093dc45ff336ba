package apimodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ConceptContributionRankDataSerializer::class)
data class ConceptContributionRankData(
    @SerialName("cursor") val cursor: String,
    @SerialName("hasMore") val hasMore: Boolean,
    @SerialName("nextPageNo") val nextPageNo: Int,
    @SerialName("list") val list: List<ConceptContributionRankItem>
) {
    companion object {
        // Serializers of the properties by index, created on first use
        val typeSerializers: Array<Lazy<KSerializer<*>>?> = arrayOfNulls<Lazy<KSerializer<*>>>(4).apply {
            // Slot 3 matches the list property: a list of ConceptContributionRankItem.
            // PUBLICATION lets racing threads each build it, and whichever result is published
            // first is kept.
            this[3] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ConceptContributionRankItem.serializer()) }
        }
    }
}
