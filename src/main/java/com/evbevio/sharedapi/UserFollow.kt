package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

/**
 * 用户关注信息
 */
@Serializable
data class UserFollow(
    /**
     * 用户关注状态
     */
    val status: Int,
    /**
     * 是否互相关注
     */
    val mutual: Boolean,
)
