/*
 * Builds the persona editor screen. LoreCreatorBody collects the view model's state flow and hosts
 * a single "creator" navigation route that renders SelroZaScreen with the current state.
 * SelroZaScreen stacks rows built by LoreSection on dark surfaces, and each row shows a title, an
 * optional value and a trailing arrow or custom content, forwarding clicks to its callback. The
 * SelroZaComposables object exposes cached composable lambdas and a static entry point, so
 * Java-side callers can reach these pieces through a composer and change flags.
 */
package app.persona

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.t_2
import composebridge.composeIn
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

@Composable
fun LoreScaffold(content: @Composable () -> Unit) {
    // This is the same dark background the description block uses, so both groups of rows appear
    // as matching cards.
    Surface(color = Color(0xFF19191E)) {
        content()
    }
}

@Composable
fun SelroZaScreen(
        state: SelroZaViewState,
        onAvatarClick: () -> Unit,
        onNameClick: () -> Unit,
        onLabelsClick: () -> Unit,
        onDescriptionClick: () -> Unit,
        modifier: Modifier
) {
        // Scrolling is applied to the outer column, so all sections and the trailing spacers
        // scroll together once they exceed the screen height.
        Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                LoreScaffold {
                        Column {
                                LoreSection(title = "头像", onAction = onAvatarClick)
                                LoreSection(title = "名称", subtitle = state.name, onAction = onNameClick)
                                // Labels are joined with the default separator, a comma and a
                                // space, so ["a", "b"] shows as "a, b". An empty list gives a
                                // blank subtitle, which LoreSection then hides.
                                LoreSection(title = "标签", subtitle = state.labels.joinToString(), onAction = onLabelsClick)
                        }
                }
                Spacer(Modifier.height(12.dp))
                Surface(color = Color(0xFF19191E)) {
                        LoreSection(title = "描述", subtitle = state.description, onAction = onDescriptionClick)
                }
                Spacer(Modifier.height(12.dp))
                Spacer(Modifier.height(100.dp))
        }
}

@Composable
fun SelroZaPreview(modifier: Modifier = Modifier) {
        LoreCreatorBody(modifier = modifier, viewModel = PersonaViewModel())
}

@Composable
fun LoreCreatorBody(
        modifier: Modifier,
        viewModel: PersonaViewModel
) {
        // collectAsState recomposes this body whenever the flow emits, and state.value is read
        // inside the route so the screen always gets the latest persona.
        val state = viewModel.stateFlow.collectAsState()
        val navController = rememberNavController()
        // The host has a single destination, so its start route must match the only registered
        // route, "creator".
        NavHost(navController, "creator", modifier.fillMaxSize()) {
                composable("creator") {
                        // All four click handlers are empty here, so the rows respond to touch but
                        // change nothing.
                        SelroZaScreen(
                                state = state.value,
                                onAvatarClick = {},
                                onNameClick = {},
                                onLabelsClick = {},
                                onDescriptionClick = {},
                                modifier = Modifier
                        )
                }
        }
}

@Composable
fun LoreSection(
        title: String,
        subtitle: String? = null,
        content: (@Composable () -> Unit)? = null,
        onAction: () -> Unit
) {
        // Each row is a fixed 45dp tall and clickable across its full width. Because padding comes
        // after clickable, the click area includes the horizontal padding.
        Row(
                modifier = Modifier.fillMaxWidth().height(45.dp).clickable { onAction() }.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
        ) {
                Text(
                        title,
                        color = Color(0xFFB0B0B0),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Default
                )
                // The weighted spacer takes all leftover width, which pushes the subtitle and the
                // trailing element to the right end.
                Spacer(Modifier.weight(1f))
                // A null, empty or whitespace-only subtitle is skipped together with its 8dp gap.
                if (!subtitle.isNullOrBlank()) {
                        Text(
                                subtitle,
                                color = Color(0xFF727274),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily.Default
                        )
                        Spacer(Modifier.width(8.dp))
                }
                // Custom content replaces the default arrow, so a row never shows both.
                if (content != null) {
                        content()
                } else {
                        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                }
        }
}

/** Compiled forms, as the Java lambda groups (ComposeDispatchLambda) call them under this name. */
object SelroZaComposables {
    /** The persona editor's top-bar title, as app.ui.lambdas.SwitchLambda's last body hands it to the top bar. */
    @JvmField
    val titleContent = lambdas.ComposableCache(
        { composer: t_2, changed: Int -> composeIn(composer, changed) { Text("SelroZa", color = Color.White) } }, 1733617101, false,
    )

    /** The icon of the persona editor's top-bar action (app.comment.list.ScreenLambda kind 7, which navigates up). */
    @JvmField
    val navigationIcon = lambdas.ComposableCache(
        { composer: t_2, changed: Int ->
            composeIn(composer, changed) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = Color.White) }
        },
        -1873413391, false,
    )

    /**
     * A null modifier from the caller is replaced by the empty Modifier before the top-level
     * preview is called.
     */
    @JvmStatic
    fun SelroZaPreview(modifier: Modifier?, composer: t_2, changed: Int) = composeIn(composer, changed) { app.persona.SelroZaPreview(modifier ?: Modifier) }
}
