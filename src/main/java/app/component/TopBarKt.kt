/*
 * Builds a top app bar inside a root column. Each entry point first records which arguments
 * changed, then fills in defaults selected by defaultFlags. It then emits the column node and
 * hands remembered title and icon lambdas, a content slot and colors to AppBars.topBar. TopAppBar
 * takes a text title, and its content and icon defaults come from titleCache and
 * ComposableCallback.BACK. TopAppBarSlot takes a ready title slot, always uses BACK and passes
 * navIconCache as its fourth topBar argument. Both finish by storing a restart object that carries
 * the resolved values with the original changed and defaultFlags.
 */
package app.component

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2

import app.arrangement.Arrangements
import app.arrangement.ColumnPolicies
import app.arrangement.LayoutModifiers

import app.content.ContentLambda

import app.graphics.ColorUtils

import app.icons.NavigationButtonContent

import app.material.AppBarColors
import app.material.AppBars
import app.material.NavigationIconContent

import app.node.NodeSetters

import app.runtime.ComposableCache
import app.runtime.ComposableCaches

import app.ui.Alignments
import app.ui.Modifier2
import app.ui.ModifierCompanion
import app.ui.ModifierMaterializer

import app.widgets.WidgetLambda

/**
 * Default content of TopAppBar, used when bit 512 of defaultFlags is set.
 */
val titleCache = ComposableCache(ContentLambda(10), -1518159384, false)

/**
 * TopAppBarSlot always passes this cache to AppBars.topBar as the fourth argument, whatever
 * content the caller gave.
 */
val navIconCache = ComposableCache(ContentLambda(11), -688142268, false)

private val extraSlot = ComposableCache(WidgetLambda(23), 74157392, false)

/** App top bar with a text title. */
fun TopAppBar(
  title: String,
  onNavigationClick: () -> Unit,
  navIcon: Modifier2?,
  navIconSlot: ComposableCallback?,
  elevation: Float,
  shadowElevation: Float,
  backgroundColor: Long,
  contentColor: Long,
  borderColor: Long,
  content: Function3<Any?, Any?, Any?, Any?>?,
  composer: t_2,
  changed: Int,
  defaultFlags: Int,
) {
  // These vars let the emitting branch overwrite defaults, so the restart at the end receives the
  // resolved values rather than the raw arguments.
  var elevation = elevation
  var backgroundColor = backgroundColor
  var contentColor = contentColor
  var borderColor = borderColor
  composer.c0(1962707617)

  // Parameter change tracking
  var dirty = if ((changed and 6) == 0) {
    (if (composer.f(title)) 4 else 2) or changed
  } else {
    // If the caller already set title's bits (mask 6), they are kept as given and the composer is
    // not consulted.
    changed
  }
  // Each parameter owns a three-bit slot that starts at bit 1 and steps by three (title bits 1-2,
  // onNavigationClick bits 4-5, navIcon bits 7-8, and so on). When the caller's bits for a slot
  // are zero, a true composer check sets the higher bit (32 here) and a false one sets the lower
  // bit (16).
  if ((changed and 48) == 0) {
    dirty = dirty or (if (composer.h(onNavigationClick)) 32 else 16)
  }
  val defaultModifier = defaultFlags and 4
  if (defaultModifier != 0) {
    // A default bit sets both bits of the slot (384 = 256 + 128) without a check. defaultFlags
    // bits 4, 8, 16, 32 and 64 do this for navIcon, navIconSlot, elevation, shadowElevation and
    // backgroundColor.
    dirty = dirty or 384
  } else if ((changed and 384) == 0) {
    dirty = dirty or (if (composer.f(navIcon)) 256 else 128)
  }
  val defaultIcon = defaultFlags and 8
  if (defaultIcon != 0) {
    dirty = dirty or 3072
  } else if ((changed and 3072) == 0) {
    // navIconSlot is checked through its ordinal, with -1 standing in for null.
    dirty = dirty or (if (composer.d(navIconSlot?.ordinal ?: -1)) 2048 else 1024)
  }
  val defaultElevation = defaultFlags and 16
  if (defaultElevation != 0) {
    dirty = dirty or 24576
  } else if ((changed and 24576) == 0) {
    dirty = dirty or (if (composer.c(elevation)) 16384 else 8192)
  }
  val defaultShadowElevation = defaultFlags and 32
  if (defaultShadowElevation != 0) {
    dirty = dirty or 196608
  } else if ((changed and 196608) == 0) {
    dirty = dirty or (if (composer.c(shadowElevation)) 131072 else 65536)
  }
  val defaultBackground = defaultFlags and 64
  if (defaultBackground != 0) {
    dirty = dirty or 1572864
  } else if ((changed and 1572864) == 0) {
    dirty = dirty or (if (composer.e(backgroundColor)) 1048576 else 524288)
  }
  // The slots of contentColor (bits 22-23) and borderColor (bits 25-26) are always marked with
  // both bits. The emitting branch replaces both colors from ColorTokens whatever the caller
  // passed.
  var flags = dirty or 0x6c00000
  val defaultContent = defaultFlags and 512
  if (defaultContent != 0) {
    // With defaultFlags bit 512, content's slot bits 28-29 are added on top of the same 0x6c00000
    // bits.
    flags = dirty or 0x36c00000
  } else if ((changed and 805306368) == 0) {
    flags = flags or (if (composer.h(content)) 536870912 else 268435456)
  }

  val navIconModifier: Modifier2?
  val resolvedNavIcon: ComposableCallback?
  val resolvedShadowElevation: Float
  val resolvedContent: Function3<Any?, Any?, Any?, Any?>?
  if (composer.S(flags and 1, (flags and 306783379) != 306783378)) {
    // navIconModifier is only used as the root column's modifier, through applyInsets; it is never
    // applied to the icon.
    navIconModifier = if (defaultModifier != 0) ModifierCompanion.empty else navIcon
    resolvedNavIcon = if (defaultIcon != 0) ComposableCallback.BACK else navIconSlot
    if (defaultElevation != 0) {
      elevation = 1f
    }
    // Example: defaultFlags = 32 gives 1f here, which later goes into ColorUtils.withAlpha
    // together with the background color.
    resolvedShadowElevation = if (defaultShadowElevation == 0) shadowElevation else 1f
    if (defaultBackground != 0) {
      backgroundColor = ColorTokens.primaryColor
    }
    // Both colors come from ColorTokens on every pass through this branch, so the title, the icon
    // and the restart always see the token values.
    contentColor = ColorTokens.textColor
    borderColor = ColorTokens.accentColor
    resolvedContent = if (defaultContent != 0) titleCache else content

    // Root column node
    val columnModifier = LayoutModifiers.applyInsets(navIconModifier)
    // The column stacks its children from the top and aligns them to the horizontal start.
    val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.horizontalStart, composer, 0)
    val keyHash = composer.T.hashCode()
    val locals = composer.l()
    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
    val factory = NodeSetters.constructor
    composer.e0()
    if (composer.S) {
      composer.k(factory)
    } else {
      composer.o0()
    }
    // Each u_2 call pairs a value computed above with its NodeSetters setter, in this order:
    // measure policy, locals, key hash, update hook, materialized modifier. keyHash goes through
    // u_2.x, and onUpdate takes no value.
    u_2.J(composer, measurePolicy, NodeSetters.setMeasurePolicy)
    u_2.J(composer, locals, NodeSetters.setLocals)
    u_2.x(composer, keyHash, NodeSetters.setKeyHash)
    u_2.F(composer, NodeSetters.onUpdate)
    u_2.J(composer, materialized, NodeSetters.setModifier)

    // elevation reaches only this title lambda, not AppBars.topBar, which gets a fixed 0f.
    val titleSlot = ComposableCaches.rememberLambda(650329574, TopBarTitle(contentColor, title, elevation), composer)
    val iconSlot = ComposableCaches.rememberLambda(
      -483494492,
      NavigationIconContent(resolvedNavIcon, onNavigationClick, borderColor),
      composer,
    )
    // The last argument shifts content's slot bits 28-30 down to bits 10-12 so they line up with
    // the fourth argument, resolvedContent. 0x186 marks both bits of the first and third slots for
    // the remembered lambdas. Example: a content slot of 0x20000000 becomes 0x800.
    AppBars.topBar(
      titleSlot,
      null,
      iconSlot,
      resolvedContent,
      0f,
      null,
      AppBarColors.colors(ColorUtils.withAlpha(resolvedShadowElevation, backgroundColor), composer),
      composer,
      ((flags shr 18) and 0x1c00) or 0x186,
    )
    composer.p(true)
  } else {
    // Nothing is recomputed on this path, so the restart receives the arguments exactly as passed.
    composer.V()
    navIconModifier = navIcon
    resolvedNavIcon = navIconSlot
    resolvedShadowElevation = shadowElevation
    resolvedContent = content
  }

  // When composer.t() returns a scope, the restart object holding the resolved values and the
  // original changed and defaultFlags is stored on it.
  val scope = composer.t()
  if (scope != null) {
    scope.d = TopAppBarRestart(
      title,
      onNavigationClick,
      navIconModifier,
      resolvedNavIcon,
      elevation,
      resolvedShadowElevation,
      backgroundColor,
      contentColor,
      borderColor,
      resolvedContent,
      changed,
      defaultFlags,
    )
  }
}

/** Top bar with a custom title slot. */
fun TopAppBarSlot(
  titleSlot: ComposableCache?,
  onNavigationClick: () -> Unit,
  navIcon: Modifier2?,
  navIconSlot: ComposableCallback?,
  shadowElevation: Float,
  backgroundColor: Long,
  contentColor: Long,
  content: Function3<Any?, Any?, Any?, Any?>?,
  composer: t_2,
  changed: Int,
  defaultFlags: Int,
) {
  var shadowElevation = shadowElevation
  var backgroundColor = backgroundColor
  var contentColor = contentColor
  composer.c0(-476641539)

  // Parameter change tracking
  var dirty = if ((changed and 6) == 0) {
    (if (composer.h(titleSlot)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 48) == 0) {
    dirty = dirty or (if (composer.h(onNavigationClick)) 32 else 16)
  }
  val defaultModifier = defaultFlags and 4
  if (defaultModifier != 0) {
    dirty = dirty or 384
  } else if ((changed and 384) == 0) {
    dirty = dirty or (if (composer.f(navIcon)) 256 else 128)
  }
  // The slots of navIconSlot (bits 10-11) and shadowElevation (bits 13-14) get both bits without a
  // check. The emitting branch replaces them with BACK and 1f regardless of the arguments.
  var flags = dirty or 0x6c00
  val defaultBackground = defaultFlags and 32
  if (defaultBackground != 0) {
    // Here defaultFlags bit 32 means backgroundColor and bit 64 means contentColor, whereas in
    // TopAppBar bit 32 means shadowElevation.
    flags = 0x36c00 or dirty
  } else if ((changed and 196608) == 0) {
    flags = flags or (if (composer.e(backgroundColor)) 131072 else 65536)
  }
  val defaultContentColor = defaultFlags and 64
  if (defaultContentColor != 0) {
    flags = flags or 1572864
  } else if ((changed and 1572864) == 0) {
    flags = flags or (if (composer.e(contentColor)) 1048576 else 524288)
  }
  // Content's slot (bits 22-23) is always marked, because the caller's content is never handed to
  // AppBars.topBar.
  val checkedFlags = flags or 0xc00000

  val navIconModifier: Modifier2?
  val resolvedNavIcon: ComposableCallback?
  val resolvedContent: Function3<Any?, Any?, Any?, Any?>?
  if (composer.S(checkedFlags and 1, (checkedFlags and 4793491) != 4793490)) {
    navIconModifier = if (defaultModifier != 0) ModifierCompanion.empty else navIcon
    resolvedNavIcon = ComposableCallback.BACK
    if (defaultBackground != 0) {
      backgroundColor = ColorTokens.primaryColor
    }
    if (defaultContentColor != 0) {
      // The default content color here is accentColor, while TopAppBar uses textColor.
      contentColor = ColorTokens.accentColor
    }

    // Root column node
    val columnModifier = LayoutModifiers.applyInsets(navIconModifier)
    val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.horizontalStart, composer, 0)
    val keyHash = composer.T.hashCode()
    val locals = composer.l()
    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
    val factory = NodeSetters.constructor
    composer.e0()
    if (composer.S) {
      composer.k(factory)
    } else {
      composer.o0()
    }
    u_2.J(composer, measurePolicy, NodeSetters.setMeasurePolicy)
    u_2.J(composer, locals, NodeSetters.setLocals)
    u_2.x(composer, keyHash, NodeSetters.setKeyHash)
    u_2.F(composer, NodeSetters.onUpdate)
    u_2.J(composer, materialized, NodeSetters.setModifier)

    val iconSlot = ComposableCaches.rememberLambda(
      -1332704256,
      NavigationButtonContent(onNavigationClick, contentColor),
      composer,
    )
    // The alpha is fixed at 1f, so the shadowElevation argument does not affect the colors in this
    // function.
    val colors = AppBarColors.colors(ColorUtils.withAlpha(1f, backgroundColor), composer)
    val actions = navIconCache
    // The flags keep titleSlot's bits 1-3 for the first argument, mark the icon lambda's slot with
    // 0x180, and shift bits 22-24 down by 12 into bits 10-12 for the fourth argument.
    AppBars.topBar(
      titleSlot,
      null,
      iconSlot,
      actions,
      0f,
      null,
      colors,
      composer,
      (checkedFlags and 0xe) or 0x180 or ((checkedFlags shr 12) and 0x1c00),
    )
    composer.p(true)
    // The restart then carries the values actually used, 1f and navIconCache, instead of the
    // arguments.
    shadowElevation = 1f
    resolvedContent = actions
  } else {
    composer.V()
    navIconModifier = navIcon
    resolvedNavIcon = navIconSlot
    resolvedContent = content
  }

  val scope = composer.t()
  if (scope != null) {
    scope.d = TopAppBarSlotRestart(
      titleSlot,
      onNavigationClick,
      navIconModifier,
      resolvedNavIcon,
      shadowElevation,
      backgroundColor,
      contentColor,
      resolvedContent,
      changed,
      defaultFlags,
    )
  }
}
