package apimodels

import kotlinx.serialization.Serializable

// 创建概念的响应数据
@Serializable(with = CreateConceptDataSerializer::class)
data class CreateConceptData(
    val conceptId: String
)
