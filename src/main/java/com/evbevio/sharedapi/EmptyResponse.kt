package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

/**
 * The data of a response that carries none.
 */
@Serializable
class EmptyResponse
