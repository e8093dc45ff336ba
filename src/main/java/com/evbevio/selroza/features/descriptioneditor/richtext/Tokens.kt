package com.evbevio.selroza.features.descriptioneditor.richtext

import androidx.compose.ui.text.AnnotatedString

/**
 * Groups three labels named expand, collapse and ellipsis. concatSpans takes it, so it is public.
 */
data class Tokens(
    @JvmField val expand: AnnotatedString,
    @JvmField val collapse: AnnotatedString,
    @JvmField val ellipsis: AnnotatedString,
)
