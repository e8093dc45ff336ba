package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

/**
 * 用户详情
 */
@Serializable
data class UserDetail(
    val userId: String,
    val nickname: String? = null,
    val avatar: String? = null,
    val gender: Int? = null,
    val birthday: String? = null,
    val bio: String? = null,
    val follow: UserFollow? = null,
    val counter: UserCounter? = null,
    val location: UserLocation? = null,
)
