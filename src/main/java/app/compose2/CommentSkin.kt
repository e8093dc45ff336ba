/*
 * Bundles the colors that comment screens draw with into one immutable value and offers two ready
 * palettes, LIGHT and DARK. Callers pick a palette and can derive a variant that differs only in
 * its background through withCommentBackground.
 */
package app.compose2

import androidx.compose.ui.graphics.Color

/**
 * Holds fifteen colors; being a data class, it compares skins by their color values and supplies
 * the copy used below.
 */
data class CommentSkin(
    val commentBackground: Color,
    val commentTitleColor: Color,
    val commentAuthorColor: Color,
    val commentTextColor: Color,
    val commentSecondaryTextColor: Color,
    val commentInputBackground: Color,
    val commentPlaceholderColor: Color,
    val commentActionButtonBackground: Color,
    val commentActionButtonTextColor: Color,
    val mainText: Color,
    val labelText: Color,
    val hairline: Color,
    val focusBackground: Color,
    val likeRed: Color,
    val greyText: Color
) {
    /**
     * Builds a new skin through copy and leaves this instance untouched, so a shared palette such
     * as LIGHT is never altered.
     */
    fun withCommentBackground(color: Color): CommentSkin = copy(commentBackground = color)

    companion object {
        // Each color is an ARGB value written as a Long, with alpha in the top byte.
        val LIGHT = CommentSkin(
            commentBackground = Color(0xFFFFFFFFL),
            commentTitleColor = Color(0xFF141417L),
            commentAuthorColor = Color(0xFFABABABL),
            commentTextColor = Color(0xFF333333L),
            commentSecondaryTextColor = Color(0xFF7A7A7DL),
            commentInputBackground = Color(0xFFF4F4F5L),
            commentPlaceholderColor = Color(0xFF8F8F8FL),
            commentActionButtonBackground = Color(0xFFF4F4F5L),
            commentActionButtonTextColor = Color(0xFF333333L),
            mainText = Color(0xFF333333L),
            labelText = Color(0xFF333333L),
            hairline = Color(0xFFEBEBEBL),
            focusBackground = Color(0xFF0FABABL),
            likeRed = Color(0xFFFF3355L),
            greyText = Color(0xFF7A7A7DL)
        )

        // Uses the same focusBackground, likeRed, greyText and commentSecondaryTextColor values as
        // LIGHT, so these look the same in both palettes.
        val DARK = CommentSkin(
            commentBackground = Color(0xFF1A191DL),
            commentTitleColor = Color(0xFFABABABL),
            commentAuthorColor = Color(0xFFFFFFFFL),
            commentTextColor = Color(0xFFFFFFFFL),
            commentSecondaryTextColor = Color(0xFF7A7A7DL),
            commentInputBackground = Color(0xFF202025L),
            commentPlaceholderColor = Color(0xFF515459L),
            commentActionButtonBackground = Color(0xFF333338L),
            commentActionButtonTextColor = Color(0xFFFFFFFFL),
            mainText = Color(0xFFFFFFFFL),
            labelText = Color(0xFFB0B0B0L),
            hairline = Color(0xFF242429L),
            focusBackground = Color(0xFF0FABABL),
            likeRed = Color(0xFFFF3355L),
            greyText = Color(0xFF7A7A7DL)
        )
    }
}
