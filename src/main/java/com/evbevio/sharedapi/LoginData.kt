/*
 * Serializable login result where token and userId must be present and expiresAt defaults to null.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

@Serializable
data class LoginData(
    val token: String,
    val userId: String,
    val expiresAt: String? = null
)
