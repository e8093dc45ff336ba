package com.evbevio.selroza.features.descriptioneditor.richtext

import app.dispatch2.g_2

/**
 * Groups three g_2 values named expand, collapse and ellipsis. It is private to this file.
 */
private data class Tokens(
    val expand: g_2,
    val collapse: g_2,
    val ellipsis: g_2,
)
