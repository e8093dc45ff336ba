/*
 * Forwards one callback value to ImageGenViewModel as an editor event, with the event type chosen
 * by kind.
 */
package app.concept.create

import app.callbacks2.OneArgCallback

/** 根据 kind 将输入值包装成对应事件并交给 ImageGenViewModel 处理 */
internal class EventCallback(
    private val viewModel: ImageGenViewModel,
    private val kind: Int
) : OneArgCallback {
    /**
     * p1 is cast without checks: kinds 0 and 1 expect a String, and any other kind expects a
     * Boolean, mapped to 1 or 0.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> viewModel.handleEvent(UpdateCustomTypeName(p1 as String))
            1 -> viewModel.handleEvent(UpdateLoreNotes(p1 as String))
            else -> viewModel.handleEvent(AutoVideoUpdate(if (p1 as Boolean) 1 else 0))
        }
        return Unit
    }
}
