package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

/**
 * 概念Lore文案
 * */
@Serializable
data class ConceptLore(
    val desc: String
)
