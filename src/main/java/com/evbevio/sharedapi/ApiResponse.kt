/*
 * A generic serializable envelope that pairs a status code and message with a payload.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponse<T>(
    val code: Int,
    val msg: String,
    val data: T,
)
