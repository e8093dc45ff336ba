/*
 * Groups many unrelated one-argument callbacks into one function class. invoke casts its argument
 * to the type the chosen kind expects, then transforms it, configures it or builds a new value
 * from it. The kinds cover integer negation, a node refresh, an overscroll effect built from
 * composition locals, and semantics setup. They also cover conversion between PackedOffset and
 * Vector2 in both directions, navigation argument types with defaults, and slide transitions. An
 * argument of the wrong type fails at the cast.
 */
package app.navigation

import android.content.Context
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.animation.TransitionScope
import app.animation.Transitions
import app.foundation.EdgeEffectOverscroll
import app.foundation.OverscrollLocals
import app.foundation.OverscrollSettings
import app.foundation.ScrollPosition
import app.geometry.PackedOffset
import app.layout.PlacementContext
import app.motion.AnimationSpecs
import app.motion.Vector2
import app.navargs.NavArgumentBuilder
import app.navargs.NavTypes
import app.node.NodeOwner
import app.platform.PlatformLocals
import app.screens.EdgeOffsetLambda
import app.semantics.SemanticsKeys
import app.semantics.SemanticsMode
import app.semantics.SemanticsReceiver
import app.transitions.OffsetLambda
import app.unit.DensityInfo
import app.vectors.VectorDefaults

/** Single-argument lambdas sharing one class, selected by [kind]. */
class NavRouteBlock(val kind: Int) : (Any?) -> Any? {

  /**
   * Both types are read on every call, even for kinds that never use them.
   */
  override fun invoke(o: Any?): Any? {
    val boolType = NavTypes.boolType
    val stringType = NavTypes.stringType
    return when (kind) {
      // Example: 5 becomes -5. Int.MIN_VALUE stays Int.MIN_VALUE because its negation overflows.
      0 -> -(o as Int)
      1 -> {
        (o as NodeOwner).refresh()
        Unit
      }
      // Kinds 2 and 3 only check the argument's type and return Unit. Kind 2 accepts null through
      // its nullable cast; kind 3 does not.
      2 -> {
        o as PlacementContext?
        Unit
      }
      3 -> {
        o as Long
        Unit
      }
      4 -> {
        val locals = o as k1_2
        // All three locals are read before the null check. When no OverscrollSettings is provided
        // the result is null; otherwise the effect gets the context, the density and the settings'
        // glow color and draw padding.
        val context = u_2.E(locals, AndroidCompositionLocals_androidKt.b) as Context
        val density = u_2.E(locals, PlatformLocals.density) as DensityInfo
        val settings = u_2.E(locals, OverscrollLocals.settings) as OverscrollSettings?
        if (settings != null) {
          EdgeEffectOverscroll(context, density, settings.glowColor, settings.drawPadding)
        } else {
          null
        }
      }
      5 -> {
        val receiver = o as SemanticsReceiver
        receiver.set(SemanticsKeys.mode, SemanticsMode.preset)
        Unit
      }
      6 -> ScrollPosition(o as Int)
      7 -> {
        val offset = o as PackedOffset
        // The mask clears the sign bit of each 32-bit half, so the marker matches whatever the
        // signs of the two halves are.
        val packed = offset.packed
        // Both halves NaN marks an unspecified offset
        if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L) {
          // The high 32 bits become x and the low 32 bits become y, each reinterpreted as float
          // bits. Example: 0x3F80000040000000 gives Vector2(1f, 2f). Kind 8 is the inverse.
          Vector2(
            Float.fromBits((packed shr 32).toInt()),
            Float.fromBits((0xffffffffL and offset.packed).toInt()),
          )
        } else {
          VectorDefaults.unspecified
        }
      }
      8 -> {
        val vector = o as Vector2
        val x = vector.x
        val y = vector.y
        val high = x.toRawBits().toLong()
        // y is masked because toLong sign-extends. For a negative y such as -1f, the unmasked
        // value would fill the high half with ones and overwrite x.
        PackedOffset((y.toRawBits().toLong() and 0xffffffffL) or (high shl 32))
      }
      9 -> {
        val builder = o as NavArgumentBuilder
        // Kinds 9, 12, 13, 16 and 27 set the string type; 14, 15, 25 and 26 set the bool type.
        builder.argument.type = stringType
        Unit
      }
      10 -> {
        o as TransitionScope
        // Every transition kind uses the same tween(300, 6, null) and differs only in enter or
        // exit and in its offset lambda. Kinds 10, 21 and 24 are identical, and so are 11, 17 and
        // 28.
        Transitions.enterSlide(AnimationSpecs.tween(300, 6, null), OffsetLambda(19))
      }
      11 -> {
        o as TransitionScope
        Transitions.exitSlide(AnimationSpecs.tween(300, 6, null), OffsetLambda(19))
      }
      // Kinds 12 and 13 do the same thing, as do 14 and 25, 15 and 26, and 16 and 27.
      12 -> {
        val builder = o as NavArgumentBuilder
        builder.argument.type = stringType
        builder.setDefaultValue("")
        Unit
      }
      13 -> {
        val builder = o as NavArgumentBuilder
        builder.argument.type = stringType
        builder.setDefaultValue("")
        Unit
      }
      14 -> {
        val builder = o as NavArgumentBuilder
        builder.argument.type = boolType
        builder.setDefaultValue(false)
        Unit
      }
      15 -> {
        val builder = o as NavArgumentBuilder
        builder.argument.type = boolType
        builder.setDefaultValue(true)
        Unit
      }
      16 -> {
        val builder = o as NavArgumentBuilder
        builder.argument.type = stringType
        builder.setDefaultValue("onboarding")
        Unit
      }
      17 -> {
        o as TransitionScope
        Transitions.exitSlide(AnimationSpecs.tween(300, 6, null), OffsetLambda(19))
      }
      18 -> {
        o as TransitionScope
        Transitions.enterSlide(AnimationSpecs.tween(300, 6, null), EdgeOffsetLambda(5))
      }
      19 -> {
        o as TransitionScope
        Transitions.exitSlide(AnimationSpecs.tween(300, 6, null), EdgeOffsetLambda(3))
      }
      20 -> {
        o as TransitionScope
        Transitions.exitSlide(AnimationSpecs.tween(300, 6, null), EdgeOffsetLambda(6))
      }
      21 -> {
        o as TransitionScope
        Transitions.enterSlide(AnimationSpecs.tween(300, 6, null), OffsetLambda(19))
      }
      22 -> {
        o as TransitionScope
        Transitions.enterSlide(AnimationSpecs.tween(300, 6, null), EdgeOffsetLambda(0))
      }
      23 -> {
        o as TransitionScope
        Transitions.exitSlide(AnimationSpecs.tween(300, 6, null), EdgeOffsetLambda(2))
      }
      24 -> {
        o as TransitionScope
        Transitions.enterSlide(AnimationSpecs.tween(300, 6, null), OffsetLambda(19))
      }
      25 -> {
        val builder = o as NavArgumentBuilder
        builder.argument.type = boolType
        builder.setDefaultValue(false)
        Unit
      }
      26 -> {
        val builder = o as NavArgumentBuilder
        builder.argument.type = boolType
        builder.setDefaultValue(true)
        Unit
      }
      27 -> {
        val builder = o as NavArgumentBuilder
        builder.argument.type = stringType
        builder.setDefaultValue("onboarding")
        Unit
      }
      28 -> {
        o as TransitionScope
        Transitions.exitSlide(AnimationSpecs.tween(300, 6, null), OffsetLambda(19))
      }
      else -> {
        // Every kind outside 0 to 28, including negative values, ends up here and must receive a
        // TransitionScope.
        o as TransitionScope
        Transitions.enterSlide(AnimationSpecs.tween(300, 6, null), EdgeOffsetLambda(7))
      }
    }
  }
}
