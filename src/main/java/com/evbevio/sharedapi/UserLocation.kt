/*
 * Serializable record of a client's IP, port, country, province and city, all nullable.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

@Serializable
data class UserLocation(val clientIp:String? = null,val clientPort:String? = null,val country:String? = null,val province:String? = null,val city:String? = null)
