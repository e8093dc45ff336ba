package apimodels

import kotlinx.serialization.Serializable

// 创建概念的响应数据
@Serializable
data class CreateConceptData(
    val conceptId: String
)
