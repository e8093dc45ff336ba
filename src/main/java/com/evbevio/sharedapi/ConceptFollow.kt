package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

/**
 * 概念关注状态
 * */
@Serializable
data class ConceptFollow(
    val status: Int
)
