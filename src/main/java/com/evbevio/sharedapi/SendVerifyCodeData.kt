/*
 * Serializable holder for one request identifier string, encoded and decoded via
 * kotlinx.serialization.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

@Serializable
data class SendVerifyCodeData (
    val requestId: String
)
