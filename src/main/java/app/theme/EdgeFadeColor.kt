package app.theme

import androidx.compose.ui.graphics.Color

/** The colour content fades into at its top and bottom edges (BranchFunction kind 10): the app's dark ground. */
val EdgeFadeColor = Color(0xFF141417)
