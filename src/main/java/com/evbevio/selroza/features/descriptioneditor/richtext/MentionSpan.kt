/*
 * A URLSpan that keeps the SelroZaRef it was built from and encodes its type, id and name into a
 * video3-mention URL. Every non-USER type is written as concept, and the span draws as bold text
 * without an underline.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.URLSpan

internal class MentionSpan(mention: SelroZaRef) :
    URLSpan(
        "video3-mention://mention?type=${if (mention.type == MentionType.USER) "user" else "concept"}&id=${mention.id}&name=${mention.name}",
    ) {
    val mention: SelroZaRef = mention

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.isFakeBoldText = true
        ds.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }
}
