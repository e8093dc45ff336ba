/*
 * Builds the composable bodies of two sheets, binding UiStateHolder methods as callbacks: a source
 * picker offering upload or AI generation, and the AI generation panel.
 */
package app.onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal fun sheetContent(
    sheetHandler: UiStateHolder
): @Composable ColumnScope.() -> Unit = {
    ImageSourceSheet(
        sheetHandler::onTapUploadInSheet,
        sheetHandler::onTapAIGenerateInSheet
    )
}

/**
 * The panel fills the width and 90% of the height, with 20dp rounded top corners on a dark
 * background.
 */
internal fun aiGenerateSheetContent(
    sheetHandler: UiStateHolder
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.9f)
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(Color(0xFF0C0D1A))
            // Consumes taps so they do not reach the content behind the panel
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {}
    ) {
        // The inner sheet fills the panel and receives the dismiss and task-created handlers. The
        // interaction source above is remembered so it survives recomposition, and a null
        // indication draws no ripple.
        AIGenerateSheet(
            sheetHandler::onDismissAIGenerateSheet,
            sheetHandler::onImageTaskCreatedInSheet,
            Modifier.fillMaxSize()
        )
    }
}
