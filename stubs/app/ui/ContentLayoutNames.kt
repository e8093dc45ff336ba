// Stands in for foundation/foundation-layout members in compiled form under the renamed names that
// app/ui/content2/ScreenContentLambda reads: Arrangements = Arrangement (Start, SpaceBetween), BoxMeasurePolicy = BoxKt's maybeCachedBoxMeasurePolicy,
// ColumnMeasurePolicy = RowKt's rowMeasurePolicy (it takes a horizontal arrangement and a vertical
// alignment), HashHelper = remember { MutableInteractionSource() } and the node's key hash + init block,
// ModifierCompanion / ClickModifiers = ClickableKt.clickable, IndicationLocals = LocalIndication,
// Checks = InlineClassHelper's requirePrecondition failure.
package app.ui

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.interaction.ScopeHolder

object Arrangements {
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}

object BoxMeasurePolicy {
    @JvmStatic
    fun create(alignment: Alignment, propagateMinConstraints: Boolean) = b0.p_2.d(alignment, propagateMinConstraints)
}

object ColumnMeasurePolicy {
    @JvmStatic
    fun create(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: t_2, changed: Int) =
        app.layout.RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

object HashHelper {
    /** A new interaction source, stored in the current slot. */
    @JvmStatic
    fun rememberInteractionSource(composer: t_2): ScopeHolder = ScopeHolder().also { composer.updateRememberedValue(it) }

    @JvmStatic
    fun setKeyHashAndApply(hash: Int, composer: t_2, setKeyHash: Function2<*, *, *>, initComposer: t_2, initializer: Function1<*, *>) {
        u_2.x(composer, hash, setKeyHash)
        u_2.F(initComposer, initializer)
    }
}

object ModifierCompanion {
    @JvmStatic
    fun clickable(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean, role: Role?, onClick: () -> Any?): Modifier =
        modifier.clickable(interactionSource, indication, enabled, null, role) { onClick() }
}

object ClickModifiers {
    /** A clickable without the press indication unless [showIndication]. */
    @JvmStatic
    fun clickable(flags: Int, composer: t_2, modifier: Modifier, onClick: () -> Any?, showIndication: Boolean): Modifier =
        if (showIndication) modifier.clickable { onClick() } else modifier.clickable(ScopeHolder(), null) { onClick() }
}

object IndicationLocals {
    @JvmField val current = LocalIndication
}

object Checks {
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
