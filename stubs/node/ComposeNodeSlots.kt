// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion under the renamed name
// node.ComposeNodeSlots, as q2.g_2 (the names app/report/PlaceholderLambda gives them): nodeConstructor
// = Constructor, setLocalMap = SetResolvedCompositionLocals, setKeyHash = SetCompositeKeyHash, initNode =
// the node init block (g_2.h); constructor, setCompositionLocals, setCompositeKeyHash and onAttach are
// the same under the names app/settings/SettingsComposables gives them; Constructor, SetMeasurePolicy,
// SetDensity (SetResolvedCompositionLocals), SetCompositeKeyHash, InitBlock and SetModifier under
// app/feed/ui/DialogSlotLambda's; initializer (the init block) under app/ui/content2/ScreenContentLambda's;
// nodeFactory and onInit under app/ui/lambdas/SwitchLambda's.
package node

import q2.g_2

object ComposeNodeSlots {
    @JvmField val nodeConstructor = g_2.b
    @JvmField val setMeasurePolicy = g_2.f
    @JvmField val setLocalMap = g_2.e
    @JvmField val setKeyHash = g_2.g
    @JvmField val initNode = g_2.h
    @JvmField val setModifier = g_2.d
    @JvmField val constructor = g_2.b
    @JvmField val setCompositionLocals = g_2.e
    @JvmField val setCompositeKeyHash = g_2.g
    @JvmField val onAttach = g_2.h
    @JvmField val Constructor = g_2.b
    @JvmField val SetMeasurePolicy = g_2.f
    @JvmField val SetDensity = g_2.e
    @JvmField val SetCompositeKeyHash = g_2.g
    @JvmField val InitBlock = g_2.h
    @JvmField val SetModifier = g_2.d
    @JvmField val initializer = g_2.h
    /** Constructor and the init block under the names app.ui.lambdas.SwitchLambda gives them. */
    @JvmField val nodeFactory = g_2.b
    @JvmField val onInit = g_2.h
}
