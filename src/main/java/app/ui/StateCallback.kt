package app.ui

import androidx.compose.runtime.MutableState

/**
 * A one-argument callback that keeps the layout coordinates it is given in [state], as the
 * obfuscated coordinates type its readers cast to (ComposeLambda kind 12, kind 25 here). Kind 26
 * (the publish page's mention request, DescriptionEditorScreens) keeps the value as given. Kind 27
 * (ChannelReader.rememberScreenVisibility) marks the content as positioned. The other kinds of this
 * R8 group are named nowhere.
 */
class StateCallback(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = when (kind) {
            26 -> arg
            27 -> true
            else -> o2.w_2(arg as androidx.compose.ui.layout.LayoutCoordinates)
        }
        return Unit
    }
}
