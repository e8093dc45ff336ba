package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

/**
 * 概念统计总计数
 * */
@Serializable
data class ConceptCounter(
    val fanCount: Long,
    val belikeCount: Long,
    val playCount: Long,
    val contributorCount: Long,
    val feedCount: Long
)
