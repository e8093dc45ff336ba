/*
 * Provides top app bar composables. TopBar and CenterAlignedTopBar differ in title alignment and
 * in which parameters have defaults. Both replace an unspecified or infinite height with the
 * default and pass their parts to TopBarRow. TopBarRow bundles them into a TopBarScope and hands
 * it to the renderer from TopBarStyleLocal, which is DefaultTopBarRenderer when no other renderer
 * is provided. TopBarLayout places the navigation icon, title and actions in Boxes tagged with
 * layout ids and measures them with a remembered TopBarMeasurePolicy.
 */
package app.ui

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.ProvideContentColorTextStyle
import app.common.TopBarOffset
import app.tokens.TypographyKey

/**
 * Read by TopBarRow, so providing another TopBarRenderer changes how every bar below that point in
 * the composition is drawn. Readers recompose when the provided value changes.
 */
val TopBarStyleLocal = compositionLocalOf<TopBarRenderer> { DefaultTopBarRenderer }

private val TopBarExtraLocal = staticCompositionLocalOf<Any?> { null }

private val TopBarEasing = CubicBezierEasing(0.8f, 0.0f, 0.8f, 0.15f)

/**
 * Used as the navigation icon's start padding, the title's horizontal padding and the actions' end
 * padding.
 */
val IconPadding = 4.dp

/**
 * Evaluates to 12dp, that is 16dp less IconPadding.
 */
val TitleInset = 16.dp - IconPadding

/**
 * Single row top bar whose title is aligned to the start.
 *
 * @param title the title content
 * @param modifier applied to the bar
 * @param navigationIcon content placed before the title
 * @param actions content placed after the title
 * @param expandedHeight height of the bar; unspecified or infinite values fall back to the default
 * @param windowInsets insets the bar respects
 * @param colors colors of the bar's parts
 */
@Composable
fun TopBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    expandedHeight: Dp = TopBarDefaults.ExpandedHeight,
    windowInsets: WindowInsets = TopBarDefaults.windowInsets,
    colors: TopBarColors = TopBarDefaults.colors(LocalColorScheme.current),
) {
    // The title style comes from the Title typography entry, and the subtitle gets
    // TextStyle.Default because this bar takes no subtitle.
    TopBarRow(
        modifier = modifier,
        title = title,
        titleTextStyle = textStyleFor(TypographyKey.Title),
        subtitleTextStyle = TextStyle.Default,
        titleHorizontalAlignment = Alignment.Start,
        navigationIcon = navigationIcon,
        actions = actions,
        expandedHeight = if (expandedHeight == Dp.Unspecified || expandedHeight == Dp.Infinity) {
            // Only these two values are replaced. Any finite height, even 0.dp, is passed through
            // as given.
            TopBarDefaults.ExpandedHeight
        } else {
            expandedHeight
        },
        windowInsets = windowInsets,
        colors = colors
    )
}

/**
 * Single row top bar whose title is centered horizontally.
 */
@Composable
fun CenterAlignedTopBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    expandedHeight: Dp = TopBarDefaults.ExpandedHeight,
    windowInsets: WindowInsets = TopBarDefaults.windowInsets,
    colors: TopBarColors,
) {
    // This call matches TopBar except for the centered title, but here navigationIcon, actions and
    // colors have no defaults, so callers must supply them.
    TopBarRow(
        modifier = modifier,
        title = title,
        titleTextStyle = textStyleFor(TypographyKey.Title),
        subtitleTextStyle = TextStyle.Default,
        titleHorizontalAlignment = Alignment.CenterHorizontally,
        navigationIcon = navigationIcon,
        actions = actions,
        expandedHeight = if (expandedHeight == Dp.Unspecified || expandedHeight == Dp.Infinity) {
            TopBarDefaults.ExpandedHeight
        } else {
            expandedHeight
        },
        windowInsets = windowInsets,
        colors = colors
    )
}

/**
 * Hands the bar's parts to the renderer provided by [TopBarStyleLocal].
 */
@Composable
fun TopBarRow(
    modifier: Modifier,
    title: @Composable () -> Unit,
    titleTextStyle: TextStyle,
    subtitleTextStyle: TextStyle,
    titleHorizontalAlignment: Alignment.Horizontal,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    expandedHeight: Dp,
    windowInsets: WindowInsets,
    colors: TopBarColors
) {
    // Nothing is drawn here. The current renderer receives all ten arguments in declaration order,
    // bundled in a TopBarScope.
    TopBarStyleLocal.current.Render(
        TopBarScope(
            modifier,
            title,
            titleTextStyle,
            subtitleTextStyle,
            titleHorizontalAlignment,
            navigationIcon,
            actions,
            expandedHeight,
            windowInsets,
            colors
        )
    )
}

/**
 * Lays out the navigation icon, the title and the action icons of a bar.
 */
@Composable
fun TopBarLayout(
    modifier: Modifier,
    offset: TopBarOffset,
    navigationIconContentColor: Color,
    titleContentColor: Color,
    subtitleContentColor: Color,
    actionIconContentColor: Color,
    title: @Composable () -> Unit,
    titleTextStyle: TextStyle,
    subtitleTextStyle: TextStyle,
    titleAlpha: () -> Float,
    titleVerticalArrangement: Arrangement.Vertical,
    titleHorizontalAlignment: Alignment.Horizontal,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    height: Dp
) {
    // The policy is rebuilt only when offset, titleVerticalArrangement, titleHorizontalAlignment or
    // height changes.
    val measurePolicy = remember(offset, titleVerticalArrangement, titleHorizontalAlignment, height) {
        TopBarMeasurePolicy(offset, titleVerticalArrangement, titleHorizontalAlignment, height)
    }
    // The children are emitted in this order: navigation icon, title, actions. Each one sits in a
    // Box whose layoutId identifies it to the measure policy.
    Layout(
        content = {
            Box(Modifier.layoutId("navigationIcon").padding(start = IconPadding)) {
                // The navigation icon gets its color through LocalContentColor instead of a
                // parameter, so any icon that reads the local picks it up.
                CompositionLocalProvider(
                    LocalContentColor provides navigationIconContentColor,
                    content = navigationIcon
                )
            }
            Box(
                Modifier.layoutId("title")
                    .padding(horizontal = IconPadding)
                    .graphicsLayer { alpha = titleAlpha() }
            ) {
                // The title gets both a color and a text style. Its alpha is read inside the
                // graphicsLayer block above, so a changing titleAlpha updates the layer without
                // recomposing this Box.
                ProvideContentColorTextStyle(titleContentColor, titleTextStyle, title)
            }
            Box(Modifier.layoutId("actionIcons").padding(end = IconPadding)) {
                // The actions get their own content color, and their Box pads only the end,
                // matching the navigation icon's start padding.
                CompositionLocalProvider(
                    LocalContentColor provides actionIconContentColor,
                    content = actions
                )
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
